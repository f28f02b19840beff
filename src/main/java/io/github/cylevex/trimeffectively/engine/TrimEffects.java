package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.Trimeffectively;
import io.github.cylevex.trimeffectively.data.EffectEntry;
import io.github.cylevex.trimeffectively.data.TrimEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/**
 * The trim-effect index: registered effect entries grouped by the trim pattern or material
 * they apply to, matched against the trims an entity actually wears or holds.
 */
public final class TrimEffects {
    /** An effect as recorded in the index, keeping the provenance needed for naming and counting. */
    public record Named(class_2960 entryId, int index, EffectEntry entry, List<String> slots,
            List<class_2960> appliesTo) {
        /** Unique per entry: the owning file's id plus the entry's position in it. */
        public String key() { return entryId + "#" + index; }
    }

    /**
     * pieces is the number of matching trimmed pieces in the entry's slots. It is at least 1,
     * because collect drops zero counts.
     */
    public record Active(class_2960 entryId, EffectEntry entry, int pieces) {}

    public record Index(Map<class_2960, List<Named>> patterns, Map<class_2960, List<Named>> materials) {
        public static final Index EMPTY = new Index(Map.of(), Map.of());

        public boolean isEmpty() { return patterns.isEmpty() && materials.isEmpty(); }

        public int size() {
            int n = 0;
            for (var v : patterns.values()) n += v.size();
            for (var v : materials.values()) n += v.size();
            return n;
        }
    }

    /**
     * update replaces the whole index and never mutates it. Readers copy it to a local once, so
     * each call sees a single index.
     */
    private static volatile Index index = Index.EMPTY;
    /**
     * This latch is never reset, so the warning is logged once per run.
     */
    private static boolean warnedConditions = false;

    /** Builds a fresh index from the pattern and material effect registries. */
    public static Index load(class_5455 regs) {
        Map<class_2960, List<Named>> patterns = new HashMap<>();
        Map<class_2960, List<Named>> materials = new HashMap<>();

        try {
            fill(regs, Tre.TRE_PATTERN, patterns);
            fill(regs, Tre.TRE_MATERIAL, materials);
        } catch (RuntimeException e) {
            // A failed lookup yields an empty index rather than an exception.
            Trimeffectively.LOGGER.warn("[tre] effect index load failed: {}", e.toString());
            // Entries already filled from the pattern registry are discarded too.
            return Index.EMPTY;
        }

        // The maps are copied here and the lists are frozen in fill, so a published index cannot
        // change.
        return new Index(Map.copyOf(patterns), Map.copyOf(materials));
    }

    private static void fill(class_5455 regs,
            class_5321<class_2378<TrimEffect>> key,
            Map<class_2960, List<Named>> out) {
        class_2378<TrimEffect> reg = regs.method_30530(key);

        for (var e : reg.method_29722()) {
            TrimEffect effect = e.getValue();
            List<String> slots = effect.slots();
            int i = 0;
            for (EffectEntry entry : effect.effects()) {
                Named named = new Named(e.getKey().method_29177(), i++, entry, slots, effect.appliesTo());
                for (class_2960 trim : effect.appliesTo()) {
                    out.computeIfAbsent(trim, k -> new ArrayList<>(2)).add(named);
                }
            }
        }

        // The lists are frozen before the index is published.
        out.replaceAll((k, v) -> List.copyOf(v));
    }

    public static void update(Index fresh) { index = fresh; }

    public static Index index() { return index; }

    /**
     * Active effects for {@code trigger} on {@code entity}, counted against the trimmed pieces
     * it wears or holds.
     */
    public static List<Active> active(class_1309 entity, String trigger) {
        return active(entity, trigger, null);
    }

    /**
     * Restricts the match to entries of the given {@code type}; {@code null} matches any type.
     */
    public static List<Active> active(class_1309 entity, String trigger, class_2960 type) {
        return active(entity, trigger, type, null);
    }

    /**
     * @param source the damage source, or {@code null} for triggers that have none. Entries
     *     with conditions are skipped (and warned about once) when this is null.
     */
    public static List<Active> active(class_1309 entity, String trigger, class_2960 type,
            class_1282 source) {
        Index ix = index;
        if (ix.isEmpty()) return List.of();

        TrimSnapshot snap = TrimSnapshot.of(entity);
        if (snap.isEmpty()) return List.of();

        // Pattern and material ids share one set, so an id worn on several pieces is looked up
        // once. The count comes later from the snapshot, over all of the entry's ids.
        Set<class_2960> heldTrims = new HashSet<>(6);
        for (TrimSnapshot.Piece piece : snap.pieces) {
            if (piece.pattern() != null) heldTrims.add(piece.pattern());
            if (piece.material() != null) heldTrims.add(piece.material());
        }

        // Keyed by Named.key, so an entry reachable through several held ids is reported once, in
        // first-match order.
        Map<String, Active> out = new LinkedHashMap<>(4);
        for (class_2960 trimId : heldTrims) {
            // For each id, pattern entries are checked before material entries, so a duplicate key
            // keeps the pattern entry.
            collect(ix.patterns().get(trimId), snap, trigger, type, out, entity, source);
            collect(ix.materials().get(trimId), snap, trigger, type, out, entity, source);
        }
        return List.copyOf(out.values());
    }

    /** Like {@link #active(class_1309, String, class_2960)}, with the type resolved through {@link Tre#id}. */
    public static List<Active> activeOfType(class_1309 entity, String trigger, String type) {
        return active(entity, trigger, Tre.id(type));
    }

    /** The source-carrying form of {@link #activeOfType(class_1309, String, String)}. */
    public static List<Active> activeOfType(class_1309 entity, String trigger, String type,
            class_1282 source) {
        return active(entity, trigger, Tre.id(type), source);
    }

    private static void collect(List<Named> effects, TrimSnapshot snap,
            String trigger, class_2960 type, Map<String, Active> out,
            class_1309 entity, class_1282 source) {
        if (effects == null) return;

        for (Named named : effects) {
            if (out.containsKey(named.key())) continue;  // first match for a key wins

            EffectEntry entry = named.entry();
            // The trigger must match exactly, with case kept.
            if (!entry.triggerName().equals(trigger)) continue;
            if (type != null && !type.equals(entry.type())) continue;
            // Conditions that cannot be evaluated without a source do not pass.
            if (!entry.conditions().isEmpty()) {
                if (source == null) {
                    if (!warnedConditions) {
                        warnedConditions = true;
                        Trimeffectively.LOGGER.warn(
                                "[tre] entry {} uses conditions but no context was supplied; skipped",
                                named.entryId());
                    }
                    continue;
                }
                if (!Conditions.test(entry.conditions(), entity, source)) continue;
            }

            // The best-matching id counts, as in AttributeEngine, whichever held id reached the
            // entry. For example, three armor pieces carrying one of its ids with slots ["armor"]
            // give 3. The main hand is not counted.
            int count = 0;
            for (class_2960 id : named.appliesTo()) count = Math.max(count, snap.countByIdAndSlots(id, named.slots()));
            if (count <= 0) continue;

            out.put(named.key(), new Active(named.entryId(), entry, count));
        }
    }

    /** Per-entity variables, computed on demand from a fresh snapshot. */
    public static Map<String, Double> variables(class_1309 entity) {
        return AttributeEngine.variables(entity, TrimSnapshot.of(entity));
    }
}
