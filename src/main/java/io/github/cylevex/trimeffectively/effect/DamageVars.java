package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3489;

/**
 * Builds a landing hit's variable scope — the wearer's variables from {@link TrimEffects#variables} plus the hit
 * facts ({@code damage_taken} / {@code damage_dealt} / {@code attack_distance}). Used by the damage multipliers
 * ({@link DamageInEffect} / {@link DamageOutEffect}).
 */
public final class DamageVars {

    /** Victim scope for {@code take_damage_before}: adds the incoming {@code damage_taken} and the {@code attack_distance} from the attacker. */
    public static Map<String, Double> forVictim(class_1309 victim, class_1309 attacker, float amount) {
        // Copied into a new map so that adding the hit facts never writes into the map returned by
        // TrimEffects.variables.
        Map<String, Double> vars = new LinkedHashMap<>(TrimEffects.variables(victim));
        vars.put("damage_taken", (double) amount);
        // Without a distinct attacker the key is left unset, not set to 0.
        if (attacker != null && attacker != victim) {
            vars.put("attack_distance", distance(attacker, victim));
        }
        return vars;
    }

    /** Attacker scope for {@code attack_out}: adds {@code damage_dealt}, {@code attack_distance} to the victim, {@code on_fire} into {@code harmful_effect_count}, and {@code gold_group_count}. */
    public static Map<String, Double> forAttacker(class_1309 attacker, class_1309 victim, float amount) {
        Map<String, Double> vars = new LinkedHashMap<>(TrimEffects.variables(attacker));
        vars.put("damage_dealt", (double) amount);
        if (victim != null && victim != attacker) {
            vars.put("attack_distance", distance(attacker, victim));
        }
        // on_fire is folded in only for the attacker scope, and missing keys count as 0. Example:
        // 2 harmful effects and on_fire 1 give 3.
        vars.put("harmful_effect_count", vars.getOrDefault("harmful_effect_count", 0.0) + vars.getOrDefault("on_fire", 0.0));
        // Written last, so it replaces any gold_group_count that came from the wearer's variables.
        vars.put("gold_group_count", goldGroupCount(attacker));
        return vars;
    }

    /** Euclidean distance between two entities' positions. */
    public static double distance(class_1297 from, class_1297 to) {
        return from.method_73189().method_1022(to.method_73189());
    }

    /**
     * Number of non-empty inventory stacks of the player that match the checked item tag; 0 for non-players.
     */
    public static double goldGroupCount(class_1309 e) {
        if (!(e instanceof class_1657 player)) return 0.0;
        class_1661 inv = player.method_31548();
        int groups = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            // Counts stacks, not items: two full stacks of a matching item count as 2.
            if (!stack.method_7960() && stack.method_31573(class_3489.field_24481)) groups++;
        }
        return groups;
    }

    /**
     * Vanilla-style critical-hit preconditions (without the sprinting check): the attacker is falling, off the
     * ground, not climbing, not in water, not riding and without the checked mob effect.
     */
    public static boolean isCrit(class_1309 attacker) {
        return attacker.field_6017 > 0.0
                && !attacker.method_24828()
                && !attacker.method_6101()
                && !attacker.method_5799()
                && !attacker.method_5765()
                && !attacker.method_6059(class_1294.field_5919);
    }

    private DamageVars() {
    }
}
