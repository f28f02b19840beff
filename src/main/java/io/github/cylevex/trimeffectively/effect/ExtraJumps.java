package io.github.cylevex.trimeffectively.effect;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Mid-air extra jumps. A jump fires on the rising edge of the entity's jump input, or on a pending
 * {@link #requestJump} no older than {@link #REQUEST_WINDOW} ticks, while airborne. Each jump uses one of the
 * {@link TreAttributes#extraJumps} charges; charges reset on landing.
 *
 * <p>Per-entity state — {@code SPENT} (jumps used this airtime, cleared on landing), {@code WAS_JUMPING}
 * (last tick's jump input, to detect the rising edge) and {@code REQUESTED} (game time of the latest request).
 */
public final class ExtraJumps {

    private static final double BASE_JUMP = 0.42;
    private static final double JUMP_BOOST_PER_LEVEL = 0.1;
    /** Max ticks between {@link #requestJump} and the {@link #aiStep} that consumes it. */
    private static final long REQUEST_WINDOW = 3L;

    /**
     * An absent key means no charges have been spent. Entries are removed on landing, and with
     * the others by {@link #prune} once their entity is gone.
     */
    private static final Map<UUID, Integer> SPENT = new ConcurrentHashMap<>();
    private static final Map<UUID, Boolean> WAS_JUMPING = new ConcurrentHashMap<>();
    /** Per-player game time stamped by {@link #requestJump}; latest request wins, drained by {@link #aiStep}. */
    private static final Map<UUID, Long> REQUESTED = new ConcurrentHashMap<>();

    private ExtraJumps() {
    }

    /** Drops the state of every entity whose UUID isn't in {@code alive}. */
    public static void prune(Set<UUID> alive) {
        SPENT.keySet().retainAll(alive);
        WAS_JUMPING.keySet().retainAll(alive);
        REQUESTED.keySet().retainAll(alive);
    }

    /** Latches a jump request for the next {@link #aiStep}; ignored while the player is on the ground. */
    public static void requestJump(class_3222 sp) {
        if (sp.method_24828()) return;
        // Stamped with the game time. A second request before the next aiStep overwrites the
        // first.
        REQUESTED.put(sp.method_5667(), sp.method_51469().method_75260());
    }

    /**
     * Per-tick check: on the ground clears the spent charges; mid-air, a rising jump edge or a fresh request
     * spends a charge and applies the jump impulse.
     */
    public static void aiStep(class_1309 living) {
        // Only runs in a server level. Other levels keep no jump state.
        if (!(living.method_73183() instanceof class_3218 world)) return;
        UUID id = living.method_5667();
        boolean jumping = living.method_70673();
        boolean wasJumping = WAS_JUMPING.getOrDefault(id, false);
        // Recorded before the ground check. Holding jump through take-off therefore does not count
        // as a fresh edge once airborne.
        WAS_JUMPING.put(id, jumping);

        // Drained every tick, even on the ground, so a stale request cannot fire during a later
        // airtime.
        boolean requested = takeRequest(living);

        // Ground → reset spend.
        if (living.method_24828()) {
            SPENT.remove(id);
            return;
        }

        // Fires only on a fresh request or the rising edge of the jump input.
        if (!(requested || (jumping && !wasJumping))) return;

        int extra = TreAttributes.extraJumps(living);
        int spent = SPENT.getOrDefault(id, 0);
        // Example: with 2 extra jumps, a third press in one airtime does nothing until the entity
        // lands.
        if (extra <= 0 || spent >= extra) return; // exhausted or disabled

        SPENT.put(id, spent + 1);
        class_243 v = living.method_18798();
        // Vertical velocity is set, not added, so a falling entity gets the full impulse and its
        // horizontal motion is kept. Example: jump boost amplifier 1 gives 0.42 + 0.2 = 0.62.
        living.method_18800(v.field_1352, BASE_JUMP + jumpBoost(living), v.field_1350);
        living.field_6037 = true;
        if (living instanceof class_3222 mp) {
            // Send the new motion to the client.
            mp.field_13987.method_14364(new class_2743(mp));
        }
        burst(world, living);
    }

    /** Plays the jump sound and spawns a single particle at the entity's position. */
    private static void burst(class_3218 world, class_1309 entity) {
        world.method_60511(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_49044, class_3419.field_15248, 1.0f, 1.0f);
        world.method_65096(class_2398.field_49139, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                1, 0, 0, 0, 0);
    }

    /**
     * Drain the pending request. It counts only if it was stamped within {@link #REQUEST_WINDOW} ticks of the
     * current game time.
     */
    private static boolean takeRequest(class_1309 entity) {
        Long requestGt = REQUESTED.remove(entity.method_5667());
        if (requestGt == null) return false;
        // Example: a request stamped at tick 100 still counts at tick 103 and is dropped at tick
        // 104.
        return entity.method_73183().method_75260() - requestGt <= REQUEST_WINDOW;
    }

    /** Extra jump velocity from the jump-boost effect: {@code 0.1 × (amplifier + 1)}, 0 without it. */
    private static double jumpBoost(class_1309 entity) {
        class_1293 jb = entity.method_6112(class_1294.field_5913);
        if (jb == null) return 0;
        return JUMP_BOOST_PER_LEVEL * (jb.method_5578() + 1);
    }
}
