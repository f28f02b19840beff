package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.data.Value;
import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Effect types that shape damage. Damage effects are stateless reads over the active entries: a wearer's
 * {@code damage_out} / {@code damage_in} contribute a <em>fraction</em> for the current hit, applied as a single
 * multiplier on the final amount.
 *
 * <p>A depth counter ({@link #push} / {@link #pop} / {@link #busy}) lets callers mark that damage is being applied,
 * so that observers do not re-enter.
 */
public final class DamageEffects {
    public static final String TYPE_DAMAGE_OUT = "damage_out";
    public static final String TYPE_DAMAGE_IN = "damage_in";
    public static final String TYPE_DAMAGE_TYPE_OVERRIDE = "damage_type_override";
    public static final String TYPE_CRIT_DAMAGE = "crit_damage";
    public static final String TYPE_THORNS = "thorns";

    /** Trigger read on the attacker for an outgoing hit. */
    public static final String TRIGGER_ATTACK_OUT = "attack_out";
    /** Trigger read on the victim before damage is applied. */
    public static final String TRIGGER_BEFORE = "take_damage_before";
    /** Trigger read after damage is taken. */
    public static final String TRIGGER_AFTER = "take_damage_after";

    /**
     * Trigger for entries that apply regardless of the event trigger; {@link #effectives} merges them into
     * every other trigger's result.
     */
    public static final String TRIGGER_EQUIPPED = "equipped";

    /**
     * Shared by every caller. busy() stays true until each push has been matched by a pop.
     */
    private static int depth = 0;

    /** {@code true} while damage is being applied — observers must not re-enter. */
    public static boolean busy() {
        return depth > 0;
    }

    public static void push() {
        depth++;
    }

    public static void pop() {
        // Clamped at zero so an unmatched pop cannot take the counter negative, which would hide a
        // later push.
        if (depth > 0) depth--;
    }

    /** Outcome of {@link #compute}: the (possibly-rewritten) source and the final amount to apply. */
    public record Result(class_1282 source, float amount, boolean changed) {
    }

    /**
     * Pipeline for every landing hit: a {@code damage_type_override} first rewrites the effective source;
     * {@code damage_in} over the victim is evaluated against the rewritten source, and the amount is scaled by
     * {@code (1 + in) × (1 + out + crit)}. Returns the amount and source unchanged when no effects are indexed or
     * the amount is not finite or negative.
     */
    public static Result compute(class_1309 victim, class_3218 level, class_1282 source, float amount) {
        var noop = new Result(source, amount, false);
        // With an empty index no effect can apply. NaN, infinite and negative amounts pass through
        // unscaled and unchanged.
        if (TrimEffects.index().isEmpty() || !Float.isFinite(amount) || amount < 0) return noop;

        // Null for environmental or self-inflicted hits, and then the out and crit terms stay 0.
        class_1309 attacker = attackerOf(victim, source);

        // Rewrite the effective damage type before any multiplier reads it.
        class_1282 s = DamageTypeOverrideEffect.rewrite(level, victim, attacker, source);

        double inF = DamageInEffect.fraction(victim, attacker, s, amount);
        double outF = attacker == null ? 0.0 : DamageOutEffect.fraction(attacker, victim, amount);
        // The crit bonus is added to the outgoing fraction: (1 + in) × (1 + out + crit).
        double critF = attacker == null ? 0.0 : CritDamageEffect.fraction(attacker, victim, amount);
        // Example: amount 10, in −0.2, out 0.5, crit 0.25 gives 10 × 0.8 × 1.75 = 14. An in of −1
        // or less makes the product zero or negative.
        double result = amount * (1.0 + inF) * (1.0 + outF + critF);
        // A non-positive product becomes 0, and a product above the float range clamps to
        // Float.MAX_VALUE, so the cast never yields infinity.
        float fin = result <= 0 ? 0f : (float) Math.min(result, Float.MAX_VALUE);
        // The 1e-4 tolerance keeps float rounding from marking an unscaled hit as changed. A
        // rewritten source alone counts as changed, compared by identity.
        boolean changed = s != source || Math.abs(fin - amount) > 1e-4f;
        return new Result(s, fin, changed);
    }

    /** The living attacker behind {@code source}, or null (environmental / self). */
    public static class_1309 attackerOf(class_1309 victim, class_1282 source) {
        class_1297 e = source.method_5529();
        // A non-living cause yields null, and so does a cause that is the victim itself.
        return e instanceof class_1309 le && le != victim ? le : null;
    }

    /**
     * Active entries of {@code type} declared at {@code trigger}, filtered by {@code source}. Unless the trigger
     * is itself {@code equipped}, the {@code equipped}-declared entries of {@code type} are appended after them.
     */
    public static List<TrimEffects.Active> effectives(class_1309 entity, String trigger, String type, class_1282 source) {
        List<TrimEffects.Active> direct = TrimEffects.activeOfType(entity, trigger, type, source);
        // Equipped entries would be appended twice if the trigger were already equipped.
        if (TRIGGER_EQUIPPED.equals(trigger)) return direct;
        // `equipped` entries are looked up without the source argument.
        List<TrimEffects.Active> eq = TrimEffects.activeOfType(entity, TRIGGER_EQUIPPED, type);
        // When nothing needs merging, the direct list itself is returned and no copy is made.
        if (eq.isEmpty()) return direct;
        // Trigger entries come before equipped ones. This matters to callers that take the first
        // match, such as the type override.
        List<TrimEffects.Active> out = new ArrayList<>(direct.size() + eq.size());
        out.addAll(direct);
        out.addAll(eq);
        return out;
    }

    /** Active entries of {@code type} declared at {@code trigger} <em>or</em> {@code equipped}, with no source. */
    public static List<TrimEffects.Active> effectives(class_1309 entity, String trigger, String type) {
        return effectives(entity, trigger, type, null);
    }

    /** One active entry's {@code amount} evaluated for the given variable scope (0 when absent). */
    public static double amountOf(TrimEffects.Active act, Map<String, Double> vars) {
        Value amount = act.entry().amount();
        // An entry without an amount adds 0 to any sum it is part of.
        return amount == null ? 0.0 : amount.eval(act.pieces(), vars);
    }

    /** Whether one active entry's {@code chance} roll passes for {@code entity}; always when it has none. */
    public static boolean chanceHolds(class_1309 entity, TrimEffects.Active act, Map<String, Double> vars) {
        Value chance = act.entry().chance();
        return chance == null || entity.method_59922().method_43058() < chance.eval(act.pieces(), vars);
    }

    private DamageEffects() {
    }
}
