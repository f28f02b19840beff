package io.github.cylevex.trimeffectively.recipe;

import io.github.cylevex.trimeffectively.data.TrimComponents;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_3489;
import net.minecraft.class_7923;
import net.minecraft.class_8059;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9334;
import net.minecraft.class_9695;
import net.minecraft.class_9697;
import net.minecraft.class_9887;

/**
 * Shared base of the smithing recipes in this package: fixed template and addition
 * ingredients, a lazily resolved base ingredient, and a match that additionally
 * requires the base item to be trimmed.
 */
public abstract class TreSmithingRecipe implements class_8059 {
    /**
     * Template and addition are fixed at construction. Resolving the base is deferred until
     * method_64723 is first called.
     */
    private final Optional<class_1856> template;
    private final Supplier<class_1856> baseSource;
    private final Optional<class_1856> addition;
    /**
     * Resolved from {@link #baseSource} on first use.
     */
    private volatile class_1856 base;

    protected TreSmithingRecipe(Optional<class_1856> template, Supplier<class_1856> base,
                                Optional<class_1856> addition) {
        this.template = template;
        this.baseSource = base;
        this.addition = addition;
    }

    @Override
    public final Optional<class_1856> method_64722() {
        return template;
    }

    @Override
    public final class_1856 method_64723() {
        // Double-checked locking: the base ingredient is resolved once, on first use.
        class_1856 resolved = base;
        // The volatile field plus a second read under the lock make the supplier run once, even
        // when several threads ask at the same time. The local copy skips a second volatile read
        // on the fast path.
        if (resolved == null) {
            synchronized (this) {
                resolved = base;
                if (resolved == null) {
                    // If the supplier returns null, base stays null and the supplier runs again on
                    // the next call.
                    resolved = baseSource.get();
                    base = resolved;
                }
            }
        }
        return resolved;
    }

    @Override
    public final Optional<class_1856> method_64724() {
        return addition;
    }

    @Override
    public final class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    public final boolean method_8118() {
        return true;
    }

    /**
     * @return Is the gear trimmed?
     */
    protected static boolean trimmed(class_9697 input) {
        // Tests only that the trim component is present, not its value.
        return input.comp_2678().method_57826(class_9334.field_49607);
    }

    /**
     * Items in the trimmable armor tag, or an empty ingredient if the tag is not present.
     */
    protected static class_1856 trimmable() {
        // When the tag is missing, the ingredient is built from an empty stream and holds no
        // items.
        return class_7923.field_41178.method_46733(class_3489.field_41890)
                .map(class_1856::method_8106)
                .orElseGet(() -> class_1856.method_26964(Stream.empty()));
    }

    /**
     * Encodes nothing and decodes a fresh instance from the factory. This is only correct for
     * recipes with no per-instance state, like the subclasses here.
     */
    protected static <T> class_9139<class_9129, T> unitStreamCodec(Supplier<T> factory) {
        return new class_9139<>() {
            @Override
            public T decode(class_9129 buffer) {
                return factory.get();
            }

            @Override
            public void encode(class_9129 buffer, T value) {
            }
        };
    }

    /**
     * Removes the trim and the mod's trim components from the stack.
     */
    protected static void strip(class_1799 stack) {
        // All three are removed together so no mod bookkeeping component is left on a stack whose
        // trim is gone.
        stack.method_57381(class_9334.field_49607);
        stack.method_57381(TrimComponents.TRIM_PROPERTIES);
        stack.method_57381(TrimComponents.TRE_ENABLED);
    }

    @Override
    public boolean method_61702(class_9697 input, class_1937 level) {
        // Both the default ingredient match and the trimmed check must hold.
        return class_8059.super.method_61702(input, level) && trimmed(input);
    }

    public boolean method_8115(class_9695 input, class_1937 level) {
        // Bridge for the broader input type. The cast throws ClassCastException if the argument is
        // not a class_9697.
        return method_61702((class_9697) input, level);
    }
}
