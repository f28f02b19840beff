package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_47;
import net.minecraft.class_52;

/**
 * {@code loot_roll}: a loot table rolled for a wearer rolls again into the same output, once for each whole
 * point of the summed {@code rolls} of its active entries (each entry with its {@code chance}). The roll belongs to
 * the player opening a container, else to the player the loot context names. Nested rolls pass through.
 */
public final class LootRollEffect {
    public static final String TYPE = "loot_roll";
    public static final String TRIGGER_LOOT = "loot";

    /** How deep the current roll is nested; 1 for the outermost. */
    private static int depth = 0;
    /** The player whose container is being unpacked, or null. */
    private static class_1657 containerPlayer;

    /** Enters a roll; true when it is the outermost one. */
    public static boolean enter() {
        return ++depth == 1;
    }

    /** Leaves a roll. */
    public static void exit() {
        if (depth > 0) depth--;
    }

    /** Marks the rolls that follow, until {@link #endContainer}, as belonging to {@code player}'s container. */
    public static void beginContainer(class_1657 player) {
        containerPlayer = player;
    }

    /** Ends what {@link #beginContainer} started. */
    public static void endContainer() {
        containerPlayer = null;
    }

    /** Rolls {@code table} again into {@code output} for each extra roll the player's entries grant. */
    public static void onRoll(class_52 table, class_47 context, Consumer<class_1799> output) {
        class_1657 player = containerPlayer != null ? containerPlayer : playerOf(context);
        if (player == null) return;
        List<TrimEffects.Active> effs = DamageEffects.effectives(player, TRIGGER_LOOT, TYPE);
        if (effs.isEmpty()) return;
        Map<String, Double> vars = TrimEffects.variables(player);
        double rolls = 0.0;
        for (var act : effs) {
            if (act.entry().rolls() == null || !DamageEffects.chanceHolds(player, act, vars)) continue;
            rolls += act.entry().rolls().eval(act.pieces(), vars);
        }
        for (int i = 0; i < (int) Math.floor(rolls); i++) table.method_328(context, output);
    }

    /** The player behind the roll: the killing player, else the context's own entity. */
    private static class_1657 playerOf(class_47 context) {
        if (context.method_65013(class_181.field_1233) instanceof class_1657 killer) return killer;
        return context.method_65013(class_181.field_1226) instanceof class_1657 self ? self : null;
    }

    private LootRollEffect() {
    }
}
