package io.github.cylevex.trimeffectively.client;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.data.TreLookup;
import io.github.cylevex.trimeffectively.engine.TrimStamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1041;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5251;
import net.minecraft.class_5455;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import org.lwjgl.glfw.GLFW;

/**
 * Client tooltip for trimmed items. The trim's pattern and material lines are found by the
 * {@code TranslatableContents} key prefix, on the line itself or on one of its direct siblings:
 *   - default: a hint line follows the last of them (or a "disabled" line when the item's stamp is off)
 *   - revealed (reveal key held): each of them is replaced in place by the engine's name and description
 * Items whose trim has no engine entry are left untouched.
 */
public final class TrimTooltip {

    /** Key-binding category for the mod's controls. */
    public static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(Tre.id("main"));

    /** The reveal hold; defaults to left shift, rebindable. */
    public static final class_304 REVEAL = new class_304(
            "key.trimeffectively.reveal", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT, CATEGORY);

    private static final String PATTERN_PREFIX = "trim_pattern.";
    private static final String MATERIAL_PREFIX = "trim_material.";
    // Per-channel factor that darkens the marker line's colour for the description line.
    private static final float DIM_FACTOR = 0.65f;

    private TrimTooltip() {}

    public static void register() {
        KeyBindingHelper.registerKeyBinding(REVEAL);
        ItemTooltipCallback.EVENT.register(TrimTooltip::append);
    }

    private static void append(
            class_1799 stack, class_1792.class_9635 context, class_1836 flag, List<class_2561> lines) {
        class_8053 trim = stack.method_58694(class_9334.field_49607);
        if (trim == null) {
            return;
        }
        // Registries come from the connection or the client level; with neither, the tooltip is
        // left as it is.
        class_5455 registryAccess = registryAccess();
        if (registryAccess == null) {
            return;
        }
        // An item whose stamp is off never reveals; it always gets the "disabled" line instead,
        // whatever key is held.
        boolean off = !TrimStamp.enabled(stack);
        boolean reveal = !off && isRevealHeld();

        // Match by the lang key itself: remember each marker line's index, engine hit and style.
        List<Integer> markerIdx = new ArrayList<>(2);
        List<TreLookup.Hit> markerHit = new ArrayList<>(2);
        List<class_2583> markerStyle = new ArrayList<>(2);
        for (int i = 0; i < lines.size(); i++) {
            class_2561 component = translatableComponent(lines.get(i));
            if (component == null) {
                continue;
            }
            // Never null here, because translatableComponent only returns components that carry a
            // key.
            String key = ownKey(component);
            Optional<TreLookup.Hit> hit;
            if (key.startsWith(PATTERN_PREFIX)) {
                // Empty when the pattern holder has no registry key or the engine has no entry for
                // it; such lines are skipped, not marked.
                hit = trim.comp_3180().method_40230().flatMap(
                        k -> TreLookup.pattern(registryAccess, k.method_29177()));
            } else if (key.startsWith(MATERIAL_PREFIX)) {
                hit = trim.comp_3179().method_40230().flatMap(
                        k -> TreLookup.material(registryAccess, k.method_29177()));
            } else {
                continue;
            }
            if (hit.isPresent()) {
                markerIdx.add(i);
                markerHit.add(hit.get());
                // The matched component's own style, used as the base for the revealed lines.
                markerStyle.add(component.method_10866());
            }
        }
        if (markerHit.isEmpty()) {
            return; // no trim line with an engine entry: tooltip stays untouched
        }

        // Each marker line becomes two lines, so going front to back would shift every later
        // stored index by one per replacement.
        if (reveal) {
            // Back to front, so earlier indices stay valid while lines are replaced.
            for (int i = markerIdx.size() - 1; i >= 0; i--) {
                int at = markerIdx.get(i);
                lines.remove(at);
                lines.addAll(at, render(markerHit.get(i), markerStyle.get(i)));
            }
        } else {
            // Hint below the last marker line.
            int tail = markerIdx.get(markerIdx.size() - 1) + 1;
            lines.add(tail, off
                    ? class_2561.method_43471("tooltip.trimeffectively.disabled").method_27692(class_124.field_1079)
                    : class_2561.method_43469("tooltip.trimeffectively.hidden", REVEAL.method_16007())
                            .method_27692(class_124.field_1063));
        }
    }

    /**
     * Name line (bold, on the marker line's style) followed by a dimmed " · description" line.
     */
    private static List<class_2561> render(TreLookup.Hit hit, class_2583 marker) {
        return List.of(
                class_2561.method_43471(hit.langKey("name")).method_27696(marker.method_10982(true)),
                class_2561.method_43470(" · ")
                        .method_10852(class_2561.method_43471(hit.langKey("desc")))
                        .method_27696(dim(marker)));
    }

    private static class_2583 dim(class_2583 base) {
        class_5251 colour = base.method_10973();
        // A marker style with no colour falls back to a fixed formatting on an empty style instead
        // of scaling.
        if (colour == null) {
            return class_2583.field_24360.method_27706(class_124.field_1063);
        }
        int rgb = colour.method_27716();
        // Each channel is scaled and rounded, so results stay within 0..255. For example 0xFFAA00
        // gives r=round(255*0.65)=166, g=round(110.5)=111, b=0, which is 0xA66F00.
        int r = Math.round(((rgb >> 16) & 0xFF) * DIM_FACTOR);
        int g = Math.round(((rgb >> 8) & 0xFF) * DIM_FACTOR);
        int b = Math.round((rgb & 0xFF) * DIM_FACTOR);
        return class_2583.field_24360.method_27703(class_5251.method_27717((r << 16) | (g << 8) | b));
    }

    /**
     * Polls the current binding of {@link #REVEAL} each call, so keyboard and mouse bindings both work
     * and rebinding takes effect immediately.
     */
    private static boolean isRevealHeld() {
        class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(REVEAL);
        class_1041 window = class_310.method_1551().method_22683();
        // Keyboard bindings are polled by key code and mouse bindings by button. Any other input
        // type never counts as held.
        if (key.method_1442() == class_3675.class_307.field_1668) {
            // A binding equal to class_3675.field_16237 is reported as released rather than
            // polled.
            return key.method_1444() != class_3675.field_16237.method_1444()
                    && class_3675.method_15987(window, key.method_1444());
        }
        if (key.method_1442() == class_3675.class_307.field_1672) {
            return GLFW.glfwGetMouseButton(window.method_4490(), key.method_1444())
                    == GLFW.GLFW_PRESS;
        }
        return false; // other input types are reported as released
    }

    /**
     * The translatable component carrying a key: the line itself, or else the first of its direct
     * siblings that is one.
     */
    private static class_2561 translatableComponent(class_2561 line) {
        // Only the line and its direct siblings are searched, and only the first sibling with a
        // key is returned. A second keyed sibling on the same line is never matched.
        if (ownKey(line) != null) {
            return line;
        }
        for (class_2561 sibling : line.method_10855()) {
            if (ownKey(sibling) != null) {
                return sibling;
            }
        }
        return null;
    }

    private static String ownKey(class_2561 component) {
        return component.method_10851() instanceof class_2588 contents ? contents.method_11022() : null;
    }

    /** Registries from the connection if there is one, else from the client level. */
    private static class_5455 registryAccess() {
        class_310 minecraft = class_310.method_1551();
        // The connection is preferred; the level's registries are used only when there is no
        // connection.
        if (minecraft.method_1562() != null) {
            return minecraft.method_1562().method_29091();
        }
        return minecraft.field_1687 == null ? null : minecraft.field_1687.method_30349();
    }
}
