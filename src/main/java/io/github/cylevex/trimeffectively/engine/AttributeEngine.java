package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.data.EffectEntry;
import io.github.cylevex.trimeffectively.data.TrimEffect;
import io.github.cylevex.trimeffectively.data.Value;
import io.github.cylevex.trimeffectively.effect.TreAttributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4081;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Aggregates {@code attribute} effects (plus the {@code extra_jumps} shortcut) from an
 * entity's worn trim effects and maps each onto an attribute modifier. Every managed modifier
 * uses an id derived deterministically from its trim-effect id, so the engine can diff against
 * what it previously applied and remove anything no longer backed by an equipped piece.
 *
 * <p>Only the {@code equipped} trigger is handled; entries are skipped for unknown
 * attributes, unknown operations and false conditions. Multiple entries targeting the same
 * attribute+operation sum their values into one modifier.
 */
public final class AttributeEngine {

    /**
     * Sub-entries with any other trigger name are skipped by update.
     */
    private static final String TRIGGER = "equipped";

    /** Modifier ids applied per entity and attribute, so a removed trim withdraws its modifier. */
    private static final Map<UUID, Map<class_6880<class_1320>, Set<class_2960>>> APPLIED =
            new ConcurrentHashMap<>();

    private AttributeEngine() {}

    /**
     * One trim effect: its id and its effect (carrying the appliesTo trim ids and the
     * effect entries).
     */
    public record TrimEntry(class_2960 entryId, TrimEffect effect) {}

    /**
     * Loads every pattern and material trim effect once so the per-tick reconcile stays
     * registry-free. Carries the trim-effect id alongside each entry for stable ids.
     */
    public static List<TrimEntry> load(class_5455 access) {
        List<TrimEntry> out = new ArrayList<>();
        for (var key : List.of(Tre.TRE_PATTERN, Tre.TRE_MATERIAL)) {
            // The catch is per registry, so a failure keeps the other registry's entries and any
            // added before the throw.
            try {
                for (var entry : access.method_30530(key).method_29722()) {
                    out.add(new TrimEntry(entry.getKey().method_29177(), entry.getValue()));
                }
            } catch (RuntimeException ignored) {
                // Registry unavailable — treat as empty.
            }
        }
        return out;
    }

    /** Reconciles {@code entity}'s managed attribute modifiers against its currently worn trims. */
    public static void update(class_1309 entity, List<TrimEntry> entries) {
        TrimSnapshot snapshot = TrimSnapshot.of(entity);
        Map<class_6880<class_1320>, Map<class_2960, class_1322>> wanted = new LinkedHashMap<>();

        // With nothing worn, wanted stays empty and apply withdraws every modifier previously
        // applied.
        if (!snapshot.isEmpty()) {
            Map<String, Double> vars = variables(entity, snapshot);
            for (TrimEntry e : entries) {
                List<String> slots = e.effect().slots();
                int pieces = 0;
                for (class_2960 combo : e.effect().appliesTo()) {
                    // This takes the best-matching trim id, not the sum, so combos matching 2 and
                    // 3 pieces give 3.
                    pieces = Math.max(pieces, snapshot.countByIdAndSlots(combo, slots));
                }
                if (pieces <= 0) continue;
                for (EffectEntry sub : e.effect().effects()) {
                    class_2960 attributeId;
                    Value amountValue;
                    class_1322.class_1323 operation;
                    if (TreAttributes.EXTRA_JUMPS_ID.equals(sub.type())) {
                        // Shortcut: count = flat extra jumps, add_value.
                        if (!TRIGGER.equals(sub.triggerName()) || sub.count() == null) continue;
                        attributeId = TreAttributes.EXTRA_JUMPS_ID;
                        amountValue = sub.count();
                        // extra_jumps always uses add_value, and the entry's operation field is
                        // not read.
                        operation = class_1322.class_1323.field_6328;
                    } else if (Tre.id("attribute").equals(sub.type())) {
                        if (!TRIGGER.equals(sub.triggerName())
                                || sub.attribute() == null || sub.amount() == null) continue;
                        attributeId = sub.attribute();
                        amountValue = sub.amount();
                        // A null name maps to add_value, while an unknown name maps to null and
                        // the entry is skipped.
                        operation = operation(sub.operation());
                        if (operation == null) continue;
                    } else {
                        continue;
                    }
                    if (!sub.conditions().isEmpty()
                            && !Conditions.test(sub.conditions(), entity, null)) continue;
                    Optional<class_6880.class_6883<class_1320>> attr =
                            class_7923.field_41190.method_10223(attributeId);
                    if (attr.isEmpty()) continue; // unknown attribute id → skip, no crash
                    double amount = amountValue.eval(pieces, vars);
                    // A zero amount is dropped before merging and adds no modifier.
                    if (amount == 0) continue;
                    // The id depends only on the trim effect and operation, so sub-entries of one
                    // trim effect on the same attribute and operation share one modifier.
                    class_2960 modId = modifierId(e.entryId(), operation);
                    wanted.computeIfAbsent(attr.get(), k -> new LinkedHashMap<>())
                            .merge(modId, new class_1322(modId, amount, operation),
                                    (a, b) -> new class_1322(modId, a.comp_2449() + b.comp_2449(), operation));
                }
            }
        }

        apply(entity, wanted);
    }

    /** Removes every modifier this engine applied to {@code entity}. */
    public static void clear(class_1309 entity) {
        // Tracking is removed first, so a later update starts from an empty previous set.
        Map<class_6880<class_1320>, Set<class_2960>> prev = APPLIED.remove(entity.method_5667());
        if (prev == null) return;
        for (var e : prev.entrySet()) {
            class_1324 inst = entity.method_6127().method_45329(e.getKey());
            if (inst == null) continue;
            for (class_2960 id : e.getValue()) inst.method_6200(id);
        }
    }

    /** Forgets the tracked modifiers of entities that are not in {@code alive}. */
    public static void prune(Set<UUID> alive) {
        // This only forgets the tracking, and modifiers already on an entity are not removed here.
        APPLIED.keySet().retainAll(alive);
    }

    private static void apply(class_1309 entity,
                              Map<class_6880<class_1320>, Map<class_2960, class_1322>> wanted) {
        Map<class_6880<class_1320>, Set<class_2960>> prev =
                APPLIED.getOrDefault(entity.method_5667(), Map.of());
        Map<class_6880<class_1320>, Set<class_2960>> next = new LinkedHashMap<>();

        // Iterate the union of previously-touched and now-targeted attributes so a fully
        // removed trim still withdraws its modifier.
        List<class_6880<class_1320>> touched = new ArrayList<>(wanted.keySet());
        // Wanted attributes come first, followed by previously touched ones that are no longer
        // wanted.
        for (class_6880<class_1320> a : prev.keySet()) if (!touched.contains(a)) touched.add(a);

        for (class_6880<class_1320> attr : touched) {
            class_1324 inst = entity.method_6127().method_45329(attr);
            // Skipping here also leaves the attribute out of next, so its ids stop being tracked.
            if (inst == null) continue; // attribute not present on this entity
            Map<class_2960, class_1322> want = wanted.getOrDefault(attr, Map.of());
            Set<class_2960> oldIds = prev.getOrDefault(attr, Set.of());

            // Drop ours that are no longer wanted (only ids this engine applied — never
            // touch modifiers from other sources).
            for (class_2960 id : oldIds) if (!want.containsKey(id)) inst.method_6200(id);

            // Add/refresh wanted modifiers (re-apply if missing or its value changed).
            for (class_1322 mod : want.values()) {
                // Unchanged modifiers are left in place, so a steady state writes nothing on each
                // reconcile.
                class_1322 existing = inst.method_6199(mod.comp_2447());
                if (existing == null
                        || existing.comp_2449() != mod.comp_2449()
                        || existing.comp_2450() != mod.comp_2450()) {
                    inst.method_61163(mod);
                }
            }

            // An attribute whose modifiers were all withdrawn drops out of tracking.
            if (!want.isEmpty()) next.put(attr, Set.copyOf(want.keySet()));
        }

        // Entities with nothing applied have no entry, so APPLIED only holds entities carrying
        // modifiers.
        if (next.isEmpty()) APPLIED.remove(entity.method_5667());
        else APPLIED.put(entity.method_5667(), next);
    }

    // Entity variables exposed to amount expressions.
    public static Map<String, Double> variables(class_1309 entity, TrimSnapshot snapshot) {
        Map<String, Double> v = new LinkedHashMap<>();
        double max = entity.method_6063();
        // The ratio is clamped to 0..1 and is 0 when max health is not positive, which avoids
        // dividing by zero. For example, 15 of 20 gives 0.75, and missing_health_ratio is 0.25.
        double health = max > 0 ? class_3532.method_15350(entity.method_6032() / max, 0.0, 1.0) : 0.0;
        v.put("health_ratio", health);
        v.put("missing_health_ratio", 1.0 - health);
        v.put("gear.armor", snapshot.trimmedArmor(List.of("armor")));
        // Peak recent speed in metres per second.
        v.put("speed_mps", SpeedTracker.peak(entity));
        long harmful = entity.method_6026().stream()
                .filter(e -> e.method_5579().comp_349().method_18792()
                        == class_4081.field_18272).count() + (entity.method_5809() ? 1 : 0);
        v.put("harmful_effect_count", (double) harmful);
        v.put("on_fire", entity.method_5809() ? 1.0 : 0.0);
        return v;
    }

    /** Stable modifier id from the trim-effect id, operation-suffixed so entries targeting
     * the same attribute with different operations don't collide. */
    private static class_2960 modifierId(class_2960 entryId, class_1322.class_1323 operation) {
        // Any ':' is replaced with '_' before the path is passed to Tre.id.
        String path = entryId.method_12832().replace(':', '_');
        // add_value keeps the bare path, and other operations append "_" and their name.
        if (operation != class_1322.class_1323.field_6328) path = path + "_" + operation.method_15434();
        return Tre.id(path);
    }

    private static class_1322.class_1323 operation(String name) {
        if (name == null) return class_1322.class_1323.field_6328;
        return switch (name) {
            case "add_value" -> class_1322.class_1323.field_6328;
            case "add_multiplied_base" -> class_1322.class_1323.field_6330;
            case "add_multiplied_total" -> class_1322.class_1323.field_6331;
            default -> null;
        };
    }
}
