package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

/**
 * {@code summon}: a hit on the wearer spawns {@code count} entities of type {@code entity} beside it (with
 * {@code chance}), tagged {@link #TAG}. They live {@code lifetime} ticks, copy the wearer's equipment when
 * {@code inherit_equipment} is set, and go after the entity {@code attack_target} names: {@code attacker} (the
 * default), {@code self} (the wearer) or {@code none}.
 */
public final class SummonEffect {
    public static final String TYPE = "summon";
    /** Scoreboard tag of every summoned entity; such mobs drop no loot and no experience. */
    public static final String TAG = "trimeffectively:summon";

    /** Game time at which each summoned entity is removed; entries without a lifetime are never added. */
    private static final Map<UUID, Long> EXPIRES = new ConcurrentHashMap<>();

    /** Spawns the summons of every active entry on {@code victim} for this hit. */
    public static void afterDamage(class_1309 victim, class_3218 level, class_1282 source, float amount) {
        List<TrimEffects.Active> effs = DamageEffects.effectives(victim, DamageEffects.TRIGGER_AFTER, TYPE, source);
        if (effs.isEmpty()) return;
        class_1309 attacker = DamageEffects.attackerOf(victim, source);
        Map<String, Double> vars = DamageVars.forVictim(victim, attacker, amount);
        for (var act : effs) {
            var entry = act.entry();
            if (entry.entity() == null) continue;
            var type = class_7923.field_41177.method_10223(entry.entity());
            // An unknown entity id is skipped.
            if (type.isEmpty()) continue;
            if (!DamageEffects.chanceHolds(victim, act, vars)) continue;
            int count = entry.count() == null ? 1 : (int) Math.floor(entry.count().eval(act.pieces(), vars));
            long lifetime = entry.lifetime() == null ? -1 : (long) Math.floor(entry.lifetime().eval(act.pieces(), vars));
            class_1309 target = switch (entry.attackTarget() == null ? "attacker" : entry.attackTarget()) {
                case "attacker" -> attacker;
                case "self" -> victim;
                default -> null;
            };
            for (int i = 0; i < count; i++) {
                spawn(level, victim, type.get().comp_349(), entry.inheritEquipment(), target, lifetime);
            }
        }
    }

    private static void spawn(class_3218 level, class_1309 wearer, class_1299<?> type, boolean inherit,
            class_1309 target, long lifetime) {
        class_1297 summoned = type.method_5883(level, class_3730.field_16471);
        if (summoned == null) return;
        // Beside the wearer, one block along x.
        summoned.method_5814(wearer.method_23317() + 1.0, wearer.method_23318(), wearer.method_23321());
        summoned.method_5780(TAG);
        if (inherit && summoned instanceof class_1309 living) {
            for (class_1304 slot : class_1304.field_54086) {
                living.method_5673(slot, wearer.method_6118(slot).method_7972());
            }
        }
        if (target != null && summoned instanceof class_1308 mob) mob.method_5980(target);
        if (lifetime >= 0) EXPIRES.put(summoned.method_5667(), level.method_75260() + lifetime);
        level.method_8649(summoned);
    }

    /** Removes a summoned entity whose lifetime has run out. */
    public static void tickEntity(class_1297 entity) {
        if (EXPIRES.isEmpty()) return;
        Long expires = EXPIRES.get(entity.method_5667());
        if (expires == null) return;
        if (entity.method_31481()) {
            EXPIRES.remove(entity.method_5667());
        } else if (entity.method_73183().method_75260() >= expires) {
            EXPIRES.remove(entity.method_5667());
            entity.method_31472();
        }
    }

    private SummonEffect() {
    }
}
