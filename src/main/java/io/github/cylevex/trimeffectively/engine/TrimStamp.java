package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.data.EffectEntry;
import io.github.cylevex.trimeffectively.data.TrimComponents;
import io.github.cylevex.trimeffectively.data.TrimProperties;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

/**
 * Keeps a {@link TrimProperties} component on trimmed stacks in step with the trim they
 * carry and the loaded {@code item_property} effects, and holds the per-stack enabled latch.
 */
public final class TrimStamp {
    private TrimStamp() {}

    /**
     * Brings the stack's properties in line with its trim: drops them when the trim is gone,
     * stamps them when missing, restamps on an identity change, and clears the grants of a
     * disabled piece.
     */
    public static void reconcile(class_1799 stack) {
        // Null and empty stacks are left as they are.
        if (stack == null || stack.method_7960()) return;

        class_8053 trim = stack.method_58694(class_9334.field_49607);
        TrimProperties current = stack.method_58694(TrimComponents.TRIM_PROPERTIES);

        // No trim: the stamp and the latch go with it.
        if (trim == null) {
            stack.method_57381(TrimComponents.TRIM_PROPERTIES);
            stack.method_57381(TrimComponents.TRE_ENABLED);
            return;
        }

        // Read once before any write, because every stamp below depends on it.
        boolean enabled = enabled(stack);
        if (current == null) {
            // A fresh stamp from expected already lacks grants when disabled, so the disabled
            // check below is not needed.
            stack.method_57379(TrimComponents.TRIM_PROPERTIES, expected(trim, enabled));
            return;
        }

        // Restamp when the trim's pattern or material no longer matches the stamp.
        class_2960 pattern = patternId(trim);
        class_2960 material = materialId(trim);
        // If either id cannot be resolved, the identity check is skipped and only the disabled
        // check applies. An enabled stamp with matching identity is kept even after the index
        // reloads. Use force to rebuild it.
        if (pattern != null && material != null && !current.matches(pattern, material)) {
            stack.method_57379(TrimComponents.TRIM_PROPERTIES, expected(trim, enabled));
            return;
        }

        // A disabled piece keeps only its identity.
        if (!enabled && !current.isEmpty()) {
            // Skipped when the stamp is already empty, so repeated calls on a disabled piece do
            // not rewrite it.
            stack.method_57379(TrimComponents.TRIM_PROPERTIES, expected(trim, false));
        }
    }

    /** Restamps the stack unconditionally from its current trim. */
    public static void force(class_1799 stack) {
        // Unlike reconcile, this always rewrites the stamp. Grants therefore follow an index
        // reload even when the identity still matches.
        if (stack == null || stack.method_7960()) return;
        class_8053 trim = stack.method_58694(class_9334.field_49607);
        if (trim == null) {
            stack.method_57381(TrimComponents.TRIM_PROPERTIES);
            stack.method_57381(TrimComponents.TRE_ENABLED);
            return;
        }
        stack.method_57379(TrimComponents.TRIM_PROPERTIES, expected(trim, enabled(stack)));
    }

    // Enablement latch state
    // Absent means enabled: only a disabled stack carries the component.

    public static boolean enabled(class_1799 stack) {
        if (stack == null || stack.method_7960()) return true;
        // A missing component reads as TRUE.
        return stack.method_58695(TrimComponents.TRE_ENABLED, Boolean.TRUE);
    }

    public static void setEnabled(class_1799 stack, boolean value) {
        if (stack == null || stack.method_7960()) return;
        // Absence means enabled, so enabling removes the component.
        if (value) stack.method_57381(TrimComponents.TRE_ENABLED);
        else stack.method_57379(TrimComponents.TRE_ENABLED, Boolean.FALSE);
    }

    /**
     * Reads a property flag from the stack's stamp. When the stamp is absent the flag is
     * derived from the trim's grants so it agrees with {@link #reconcile}.
     */
    public static boolean flag(class_1799 stack, String key) {
        TrimProperties props = stamped(stack);
        return props != null && props.flag(key);
    }

    /** Reads a property number from the stack's stamp, derived like {@link #flag}; the fallback when absent. */
    public static double number(class_1799 stack, String key, double fallback) {
        TrimProperties props = stamped(stack);
        return props == null ? fallback : props.number(key, fallback);
    }

    private static TrimProperties stamped(class_1799 stack) {
        if (stack == null || stack.method_7960()) return null;
        TrimProperties props = stack.method_58694(TrimComponents.TRIM_PROPERTIES);
        if (props == null) {
            class_8053 trim = stack.method_58694(class_9334.field_49607);
            if (trim == null) return null;
            // Derived for this read only and never written, so flag does not change the stack.
            props = expected(trim, enabled(stack));
        }
        return props;
    }

    // Derivation

    private static TrimProperties expected(class_8053 trim, boolean enabled) {
        class_2960 pattern = patternId(trim);
        class_2960 material = materialId(trim);
        if (!enabled) {
            return TrimProperties.EMPTY.withIdentity(pattern, material);
        }

        // Grants come from the index published at this moment. Before the first load it is EMPTY,
        // so stamps carry identity only.
        TrimEffects.Index ix = TrimEffects.index();
        TrimProperties result = TrimProperties.EMPTY;

        // Material grants first, then the pattern's grants are merged in.
        result = result.merge(collect(ix.materials(), trim.comp_3179()));
        result = result.merge(collect(ix.patterns(), trim.comp_3180()));

        return result.withIdentity(pattern, material);
    }

    private static class_2960 patternId(class_8053 trim) { return idOf(trim.comp_3180()); }
    private static class_2960 materialId(class_8053 trim) { return idOf(trim.comp_3179()); }

    private static class_2960 idOf(class_6880<?> holder) {
        return holder == null ? null : holder.method_40230().map(k -> k.method_29177()).orElse(null);
    }

    /**
     * Merges the {@code item_property} grants of every entry registered for the holder's id.
     * Identity is written by {@link #expected}, not here.
     */
    private static TrimProperties collect(Map<class_2960, List<TrimEffects.Named>> map,
            class_6880<?> trimHolder) {
        class_2960 id = idOf(trimHolder);
        if (id == null) return TrimProperties.EMPTY;

        TrimProperties out = TrimProperties.EMPTY;
        for (TrimEffects.Named named : map.getOrDefault(id, List.of())) {
            EffectEntry entry = named.entry();
            // Only item_property entries grant properties. Every other type is ignored here.
            if (!Tre.id("item_property").equals(entry.type())) continue;

            // A bundle: one grant, several properties.
            if (!entry.properties().isEmpty()) {
                // A non-empty bundle takes precedence. That entry's single property and literal
                // are then ignored.
                out = out.merge(new TrimProperties(entry.properties()));
                continue;
            }

            // A single property assignment.
            if (entry.property() != null && entry.literal() != null) {
                out = out.with(entry.property(), entry.literal());
            }
        }
        return out;
    }
}
