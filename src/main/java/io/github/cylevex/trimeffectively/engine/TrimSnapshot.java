package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.data.TrimEffect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_8053;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * A view of the trimmed pieces an entity wears or holds: which trim each carries, plus its
 * stack.
 */
public final class TrimSnapshot {
    /** One trimmed item. {@code pattern} and {@code material} are trim ids (may be null). */
    public record Piece(class_1304 slot, class_2960 pattern, class_2960 material, class_1799 stack) {}

    private static final List<class_1304> ARMOR_SLOTS = List.of(
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166);

    private static final List<class_1304> HAND_SLOTS = List.of(
            class_1304.field_6173, class_1304.field_6171);

    public final List<Piece> pieces;

    private TrimSnapshot(List<Piece> pieces) { this.pieces = pieces; }

    /**
     * Collects every trimmed, enabled piece in the entity's hand and armor slots. On the
     * server each stack is reconciled with {@link TrimStamp} first.
     */
    public static TrimSnapshot of(class_1309 entity) {
        List<Piece> out = new ArrayList<>(6);

        // Hand slots always pass. Other slots pass only when method_46643 holds.
        for (class_1304 slot : class_1304.field_54086) {
            if (slot != class_1304.field_6173 && slot != class_1304.field_6171 && !slot.method_46643()) continue;

            class_1799 stack = entity.method_6118(slot);
            if (stack.method_7960()) continue;

            // Stamps are only kept current on the server.
            if (entity.method_73183() instanceof class_3218) TrimStamp.reconcile(stack);
            // Pieces whose effects are switched off do not count.
            if (!TrimStamp.enabled(stack)) continue;

            // A stack with no trim is skipped even after reconcile.
            class_8053 trim = stack.method_58694(class_9334.field_49607);
            if (trim == null) continue;

            // A holder without a key gives null. The piece is still recorded and can match only
            // through its other id.
            class_2960 pattern = trim.comp_3180().method_40230()
                    .map(k -> k.method_29177())
                    .orElse(null);
            class_2960 material = trim.comp_3179().method_40230()
                    .map(k -> k.method_29177())
                    .orElse(null);

            out.add(new Piece(slot, pattern, material, stack));
        }
        // The list is frozen, so a snapshot cannot change after it is built.
        return new TrimSnapshot(List.copyOf(out));
    }

    public boolean isEmpty() { return pieces.isEmpty(); }

    /**
     * Counts pieces whose trim id (pattern OR material) equals {@code trimId}, restricted to
     * {@code slots} (slot-group strings: {@code "head"}, {@code "armor"}, {@code "hand"}, ...).
     */
    public int countByIdAndSlots(class_2960 trimId, List<String> slots) {
        int n = 0;
        for (Piece p : pieces) {
            if (!slotAllowed(p.slot(), slots)) continue;
            // A piece whose pattern and material both equal trimId still counts once.
            if (trimId.equals(p.pattern()) || trimId.equals(p.material())) n++;
        }
        return n;
    }

    /** Sum of additive armor modifiers on trimmed pieces (in {@code slots}). */
    public double trimmedArmor(List<String> slots) {
        double sum = 0;
        for (Piece p : pieces) {
            if (!slotAllowed(p.slot(), slots)) continue;
            class_9285 mods = p.stack().method_58695(
                    class_9334.field_49636, class_9285.field_49326);
            // The lambda cannot assign a captured local, so it adds into a one-cell array.
            final double[] s = {0};
            mods.method_57482(p.slot(), (attr, mod) -> {
                // Only modifiers for this one attribute with this one operation are summed. All
                // others are ignored.
                if (is(attr, class_5134.field_23724) && mod.comp_2450() == class_1322.class_1323.field_6328) {
                    s[0] += mod.comp_2449();
                }
            });
            sum += s[0];
        }
        return sum;
    }

    private static boolean is(class_6880<class_1320> holder, class_6880<class_1320> expected) {
        // This compares the referenced values by identity, not with equals.
        return holder.comp_349() == expected.comp_349();
    }

    /**
     * Named slot groups; an empty or missing list means armor and hands.
     *
     * <p>Unknown group strings fall back to a per-slot name check.
     */
    public static boolean slotAllowed(class_1304 slot, List<String> slots) {
        // Both null and an empty list mean armor plus hands.
        if (slots == null || slots.isEmpty()) slots = TrimEffect.DEFAULT_SLOTS;
        for (String g : slots) {
            switch (g) {
                case "armor" -> { if (ARMOR_SLOTS.contains(slot)) return true; }
                case "hand"  -> { if (HAND_SLOTS.contains(slot)) return true; }
                case "mainhand" -> { if (slot == class_1304.field_6173) return true; }
                case "offhand"  -> { if (slot == class_1304.field_6171) return true; }
                // The group is compared with the slot's name. A string that matches no name allows
                // nothing.
                default -> { if (slot.method_5923().equals(g)) return true; }
            }
        }
        return false;
    }
}
