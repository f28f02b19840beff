/*
 * Checks TrimSnapshot's slot-group filter and its per-id piece counting. allowed lists the
 * constants of class_1304.field_54086 that slotAllowed accepts for a group list, joined by spaces
 * in that array's order, so each expected string fixes both which slots pass and their order. The
 * second test puts five stacks on z with method_5673, takes a TrimSnapshot.of(z) and counts its
 * pieces by pattern or material id within slot groups.
 */
package io.github.cylevex.trimeffectively;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.cylevex.trimeffectively.engine.TrimSnapshot;
import io.github.cylevex.trimeffectively.engine.TrimStamp;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SnapshotRulesTest {
    static String allowed(List<String> groups) {
        List<String> out = new ArrayList<>();
        // Walks field_54086 in array order, which the expected strings show as mainhand, offhand,
        // feet, legs, chest, head, and keeps the method_5923 name of each accepted constant.
        for (class_1304 s : class_1304.field_54086) if (TrimSnapshot.slotAllowed(s, groups)) out.add(s.method_5923());
        return String.join(" ", out);
    }

    @Test
    void slotGroups() {
        assertEquals("feet legs chest head", allowed(List.of("armor")));
        assertEquals("mainhand offhand", allowed(List.of("hand")));
        assertEquals("mainhand", allowed(List.of("mainhand")));
        assertEquals("offhand chest", allowed(List.of("offhand", "chest")));
        // An unknown group name matches nothing and gives the empty string, not an error.
        assertEquals("", allowed(List.of("bogus")));
        // An empty list and a null list both mean no restriction, so every slot passes.
        assertEquals("mainhand offhand feet legs chest head", allowed(List.of()));
        assertEquals("mainhand offhand feet legs chest head", allowed(null));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void countByIdAndSlotsCountsEachMatchingPieceOnce() {
        class_1642 z = new class_1642(class_1299.field_6051, null);
        class_1799 twin = new class_1799(class_1802.field_8743);
        class_6880 gold = class_7923.TRIM_MATERIAL.method_10223(Tre.vanilla("gold")).orElseThrow();
        twin.method_57379(class_9334.field_49607, new class_8053(gold, gold)); // pattern id == material id
        z.method_5673(class_1304.field_6169, twin);
        z.method_5673(class_1304.field_6174, Game.trimmed(class_1802.field_8523, "sentry", "gold"));
        z.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8396));
        class_1799 off = Game.trimmed(class_1802.field_8660, "sentry", "gold");
        TrimStamp.setEnabled(off, false);
        z.method_5673(class_1304.field_6166, off);
        z.method_5673(class_1304.field_6173, Game.trimmed(class_1802.field_8523, "sentry", "iron"));
        TrimSnapshot s = TrimSnapshot.of(z);
        // Three pieces remain: the stack in field_6172, built with no trim component set, and the
        // stack switched off with setEnabled(false) are both left out.
        assertEquals(3, s.pieces.size());
        // twin matches gold twice, as pattern and as material, yet adds only 1; the gold-material
        // piece in field_6174 makes 2.
        assertEquals(2, s.countByIdAndSlots(Tre.vanilla("gold"), List.of("armor")));
        assertEquals(2, s.countByIdAndSlots(Tre.vanilla("sentry"), List.of()));
        assertEquals(1, s.countByIdAndSlots(Tre.vanilla("sentry"), List.of("armor")));
        // With the sentry count of 1 for armor, this shows that the iron piece in field_6173
        // counts as mainhand and not as armor.
        assertEquals(1, s.countByIdAndSlots(Tre.vanilla("iron"), List.of("mainhand")));
        assertEquals(0, s.countByIdAndSlots(Tre.vanilla("gold"), List.of("hand")));
    }
}
