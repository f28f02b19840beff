/*
 * Turns sounds heard by the local player into short-lived labels drawn on the HUD at the sound's
 * projected screen position. onSoundPlayed filters each sound by source, range, ownership and
 * block-tag occlusion. It then uses the first matching annotate_sound effect to build a Marker,
 * which carries hold and fade times in milliseconds, stores it through push and spawns a vibration
 * particle. render is hooked to the HUD callback by register and walks the shared MARKERS list on
 * every frame. It drops expired markers, fades and projects the rest, and draws each one as a
 * boxed label.
 */
package io.github.cylevex.trimeffectively.client;

import io.github.cylevex.trimeffectively.data.EffectEntry;
import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1102;
import net.minecraft.class_1111;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1146;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3419;
import net.minecraft.class_4184;
import net.minecraft.class_5709;
import net.minecraft.class_5745;
import net.minecraft.class_6862;
import net.minecraft.class_746;
import net.minecraft.class_7924;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-side half of TOMC-Trim Effectively's sound annotations: on-screen labels pinned to the
 * world position of sounds heard by a wearer of an {@code annotate_sound} effect, held for a
 * while and then faded out.
 */
public final class SoundAnnotations {
    /**
     * TYPE is the effect type looked up. TRIGGER_SOUND is the trigger tried first in actives,
     * before the "equipped" trigger.
     */
    public static final String TYPE = "annotate_sound";
    public static final String TRIGGER_SOUND = "sound_emitted";

    /**
     * Label ticks are converted to wall-clock milliseconds because markers are aged with
     * System.currentTimeMillis, not game ticks. For example, 40 ticks becomes 2000 ms.
     */
    private static final int MS_PER_TICK = 50;
    /**
     * When this cap is reached, push evicts entries from index 0 before adding a new one.
     */
    private static final int MAX_LABELS = 48;
    /**
     * onSoundPlayed fills this list through push, and render reads and prunes it. Eviction goes by
     * list position, and a refreshed marker keeps the slot of the one it replaced.
     */
    private static final List<Marker> MARKERS = new ArrayList<>();

    private SoundAnnotations() {
    }

    /**
     * The tick-counter argument is ignored, because render times markers only by wall-clock
     * milliseconds.
     */
    public static void register() {
        HudRenderCallback.EVENT.register((graphics, tickCounter) -> render(graphics));
    }

    /**
     * Decides whether a played sound is worth annotating for the wearer and records a label if so.
     */
    public static void onSoundPlayed(class_1113 instance) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Without a player or level there is nothing to measure against, so the sound is ignored.
        if (player == null || mc.field_1687 == null || instance == null) {
            return;
        }
        // These checks come before any effect lookup. A sound is dropped when the instance's
        // method_4787 flag is set or when its source is null or in the quiet set.
        if (instance.method_4787() || quiet(instance.method_4774())) {
            return;
        }
        // The client effect index is refreshed (throttled inside ensure) before actives reads it,
        // so newly loaded data is used.
        TrimClientIndex.ensure(mc);
        List<TrimEffects.Active> effects = actives(player);
        if (effects.isEmpty()) {
            return;
        }
        class_243 soundPos = new class_243(instance.method_4784(), instance.method_4779(), instance.method_4778());
        class_243 eye = player.method_33571();
        class_2960 id = soundId(instance);
        String idString = id == null ? null : id.toString();

        for (TrimEffects.Active active : effects) {
            EffectEntry entry = active.entry();
            if (!entry.client()) {
                continue;
            }
            // With no radius the limit is 8.0. Otherwise the expression is evaluated with the
            // active piece count and an empty variable map. For example, a sound 10 blocks from
            // the eye is skipped under the default.
            double radius = entry.radius() == null ? 8.0 : entry.radius().eval(active.pieces(), Map.of());
            if (soundPos.method_1022(eye) > radius) {
                continue;
            }
            // Own sounds are filtered only for entries that set excludeOwn.
            if (entry.excludeOwn() && own(instance, player, soundPos)) {
                continue;
            }
            // Occlusion is tested only when the entry names a block tag. Otherwise blocked returns
            // false at once.
            if (blocked(mc.field_1687, soundPos, eye, entry.blockedBy())) {
                continue;
            }
            EffectEntry.Label label = entry.label();
            // With no label, the hold is 40 ticks (2000 ms) and the fade 60 ticks (3000 ms). A
            // negative hold is clamped to 0. The fade is floored at 1 tick (50 ms), so render's
            // fade fraction never divides by zero.
            int holdMs = Math.max(0, label == null ? 40 : label.visibleTicks()) * MS_PER_TICK;
            int fadeMs = Math.max(1, label == null ? 60 : label.fadeTicks()) * MS_PER_TICK;
            // Only a label whose subtitle flag is false shows the raw id. Every other case,
            // including no label at all, goes through the subtitle lookup, which falls back to the
            // id string. A null or blank result becomes "?".
            String text = label != null && !label.subtitle() ? idString : subtitle(mc, id, idString);
            if (text == null || text.isBlank()) {
                text = "?";
            }
            push(new Marker(soundPos, text, System.currentTimeMillis(), holdMs, fadeMs));
            vibration(mc, player, soundPos, entry);
            // Returning after the first effect that passes every filter means one sound yields at
            // most one marker and one particle.
            return;
        }
    }

    /** Sound sources that are never annotated. */
    private static boolean quiet(class_3419 source) {
        // A null source counts as quiet, so sounds without a source are never annotated.
        if (source == null) {
            return true;
        }
        return source == class_3419.field_15250
                || source == class_3419.field_15253
                || source == class_3419.field_15256
                || source == class_3419.field_61058
                || source == class_3419.field_15246;
    }

    /** Annotation effects triggered by emitted sounds, else those active while equipped. */
    private static List<TrimEffects.Active> actives(class_746 player) {
        // Sound-triggered effects win outright. The equipped ones are used only when none of those
        // are active, and the two lists are never merged.
        List<TrimEffects.Active> emitted = TrimEffects.activeOfType(player, TRIGGER_SOUND, TYPE);
        if (!emitted.isEmpty()) {
            return emitted;
        }
        return TrimEffects.activeOfType(player, "equipped", TYPE);
    }

    /** Best-effort "was this our own sound": by instance class name, else by closeness to the player. */
    private static boolean own(class_1113 instance, class_746 player, class_243 soundPos) {
        // The check looks for the class-name markers first. Failing those, any sound closer than
        // 1.0 to the player's coordinates counts as the player's own.
        String className = instance.getClass().getSimpleName();
        if (className.contains("LocalPlayer") || className.endsWith("LocalSoundInstance")) {
            return true;
        }
        return soundPos.method_1028(player.method_23317(), player.method_23318(), player.method_23321()) < 1.0;
    }

    /**
     * Coarse occlusion test: samples points between source and listener and flags the sound when
     * any of them sits inside a block of {@code tagId}. Not ray-perfect.
     */
    private static boolean blocked(class_1937 level, class_243 from, class_243 to, class_2960 tagId) {
        // With no tag or no level the sound is never blocked.
        if (tagId == null || level == null) {
            return false;
        }
        class_243 delta = to.method_1020(from);
        double length = delta.method_1033();
        // If source and listener nearly coincide, there is nothing between them to sample.
        if (length < 1.0e-4) {
            return false;
        }
        class_6862<class_2248> tag = class_6862.method_40092(class_7924.field_41254, tagId);
        // Example: a length of 3.2 gives 7 steps, sampled at t = 1/7 through 6/7. Both endpoints
        // are excluded, so the blocks at the source and at the eye never count. A length under 0.5
        // gives 1 step, the loop never runs, and the sound is never blocked.
        int steps = (int) Math.ceil(length * 2.0); // a sample every ~0.5 blocks
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            class_2680 state = level.method_8320(class_2338.method_49637(
                    from.field_1352 + delta.field_1352 * t, from.field_1351 + delta.field_1351 * t,
                    from.field_1350 + delta.field_1350 * t));
            if (state.method_26164(tag)) {
                return true;
            }
        }
        return false;
    }

    /** Resolves the localized subtitle for a sound event, falling back to its id. */
    private static String subtitle(class_310 mc, class_2960 id, String fallback) {
        if (id == null) {
            return fallback;
        }
        try {
            // Any runtime failure during this lookup is swallowed, and the code falls through to
            // the key convention below.
            class_1146 event = mc.method_1483().method_4869(id);
            if (event != null && event != class_1144.field_42935) {
                class_2561 subtitle = event.method_4886();
                if (subtitle != null) {
                    String resolved = subtitle.getString();
                    if (resolved != null && !resolved.isEmpty()) {
                        return resolved;
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // fall through to the vanilla subtitle-key convention
        }
        String key = subtitleKey(id);
        String translated = class_2561.method_43471(key).getString();
        // Getting the key itself back means no translation exists, so the raw id string is used
        // instead.
        return translated != null && !translated.isEmpty() && !translated.equals(key) ? translated : fallback;
    }

    /** The {@code subtitles.*} convention: vanilla sounds live flat, other namespaces scoped. */
    private static String subtitleKey(class_2960 id) {
        // Example: minecraft:block.chest.open maps to "subtitles.block.chest.open", while foo:bar
        // maps to "subtitles.foo.bar".
        if ("minecraft".equals(id.method_12836())) {
            return "subtitles." + id.method_12832();
        }
        return "subtitles." + id.method_12836() + "." + id.method_12832();
    }

    /** Spawns a vibration particle travelling from the sound to the player, unless the entry names another particle. */
    private static void vibration(class_310 mc, class_746 player, class_243 soundPos, EffectEntry entry) {
        if (mc.field_1687 == null) {
            return;
        }
        class_2960 particle = entry.particle();
        // Only the path is compared, so any namespace ending in "vibration" still spawns the
        // particle. An entry naming any other particle spawns nothing here.
        if (particle != null && !particle.method_12832().equals("vibration")) {
            return;
        }
        double blocks = soundPos.method_1022(player.method_73189());
        // Travel time is twice the distance, rounded, with a minimum of 2. For example, 6 blocks
        // gives 12 ticks and 0.5 blocks gives 2.
        int travelTicks = (int) Math.max(2, Math.round(blocks * 2.0));
        class_5745 option =
                new class_5745(new class_5709(player, player.method_17682() * 0.5f), travelTicks);
        mc.field_1687.method_8406(option, soundPos.field_1352, soundPos.field_1351, soundPos.field_1350, 0.0, 0.0, 0.0);
    }

    private static void push(Marker marker) {
        // Dedupe by text + proximity, so a repeated sound refreshes one label instead of stacking.
        for (int i = 0; i < MARKERS.size(); i++) {
            Marker existing = MARKERS.get(i);
            // A match within 1.0 replaces the old marker in its slot. Its start time resets, so
            // the hold and fade restart.
            if (existing.text().equals(marker.text()) && existing.pos().method_1022(marker.pos()) < 1.0) {
                MARKERS.set(i, marker); // refresh in place
                return;
            }
        }
        // Removal always takes index 0, the oldest slot in list order, until there is room for the
        // new marker.
        while (MARKERS.size() >= MAX_LABELS) {
            MARKERS.remove(0);
        }
        MARKERS.add(marker);
    }

    /**
     * The early return when MARKERS is empty skips all camera and window work on frames with
     * nothing to draw.
     */
    private static void render(class_332 graphics) {
        if (MARKERS.isEmpty()) {
            return;
        }
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1687 == null) {
            // Clearing here keeps labels from one world from reappearing after joining another.
            MARKERS.clear();
            return;
        }
        TrimClientIndex.ensure(mc);
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();
        // A zero-sized window would make the aspect ratio divide by zero.
        if (width <= 0 || height <= 0) {
            return;
        }
        class_4184 camera = mc.field_1773.method_19418();
        class_243 cameraPos = camera.method_71156();
        // Conjugating the camera rotation inverts it, mapping world-relative offsets into camera
        // axes.
        Quaternionf worldToCamera = new Quaternionf(camera.method_23767()).conjugate();
        Integer fovSetting = mc.field_1690.method_41808().method_41753();
        // The FOV option is used as the vertical field of view, defaulting to 70 when it is null
        // or at most 1. For example, 70 degrees gives focal = 1/tan(35°) ≈ 1.428.
        double vFov = fovSetting == null || fovSetting.intValue() <= 1 ? 70 : fovSetting.intValue();
        double focal = 1.0 / Math.tan(Math.toRadians(vFov) * 0.5);
        double aspect = (double) width / height;
        long now = System.currentTimeMillis();

        Iterator<Marker> it = MARKERS.iterator();
        while (it.hasNext()) {
            Marker marker = it.next();
            long age = now - marker.startMillis();
            // Example: with a 2000 ms hold and a 3000 ms fade, the lifetime is 5000 ms. At age
            // 3500 the fade is 0.5, so alpha = 128.
            long lifetime = (long) marker.visibleMs() + marker.fadeMs();
            if (age >= lifetime) {
                it.remove();
                continue;
            }
            int alpha = 255;
            if (age > marker.visibleMs()) {
                double fade = (double) (age - marker.visibleMs()) / Math.max(1, marker.fadeMs());
                alpha = (int) Math.round(255 * Math.max(0.0, 1.0 - fade));
            }
            // Nearly invisible markers are not drawn but stay in the list until their lifetime
            // ends.
            if (alpha <= 2) {
                continue;
            }

            // Project the sound's position into view space (camera axes), then onto the viewport.
            Vector3f view = new Vector3f(
                    (float) (marker.pos().field_1352 - cameraPos.field_1352),
                    (float) (marker.pos().field_1351 - cameraPos.field_1351),
                    (float) (marker.pos().field_1350 - cameraPos.field_1350));
            worldToCamera.transform(view);
            // The view looks down negative z, so points at or in front of -0.05 are behind the eye
            // or too close to divide by.
            if (view.z >= -0.05f) {
                continue; // behind the eye plane
            }
            // Standard perspective divide, with x corrected by the aspect ratio. Allowing NDC up
            // to ±1.5 lets labels near the edge still appear partly on screen.
            double ndcX = (view.x * focal / aspect) / -view.z;
            double ndcY = (view.y * focal) / -view.z;
            if (ndcX < -1.5 || ndcX > 1.5 || ndcY < -1.5 || ndcY > 1.5) {
                continue; // far off screen
            }
            // NDC -1..1 maps to 0..width. The y axis is negated because screen y grows downward.
            float sx = (float) ((ndcX * 0.5 + 0.5) * width);
            float sy = (float) ((-ndcY * 0.5 + 0.5) * height);
            double distance = marker.pos().method_1022(cameraPos);
            // Scale is 5 divided by the distance (floored at 0.75), clamped to 0.8..2.4. For
            // example, 2 blocks gives 2.4, 5 blocks gives 1.0 and 10 blocks gives 0.8.
            float scale = (float) Math.max(0.8, Math.min(2.4, 5.0 / Math.max(0.75, distance)));
            // Alpha goes in the top byte over a fixed cyan RGB.
            int colour = (alpha << 24) | 0x00FFFF; // cyan

            int textWidth = mc.field_1772.method_1727(marker.text());
            // Tiny per-label deterministic jitter so stacked labels stay individually readable.
            int hash = marker.text().hashCode() * 31 + (int) (marker.startMillis() & 0xFFFF);
            // Java's % keeps the sign of the hash, so nudgeX spans -84..28 pixels in steps of 14
            // and nudgeY spans -60..20 in steps of 10.
            float nudgeX = ((hash % 5) - 2) * 14f;
            float nudgeY = (((hash / 5) % 5) - 2) * 10f;

            Matrix3x2fStack pose = graphics.method_51448();
            pose.pushMatrix();
            pose.translate(sx + nudgeX, sy + nudgeY);
            pose.scale(scale, scale);
            // Backing box and outline so the label stays readable on any background.
            int lineHeight = 9; // vanilla font line height
            // Box half-extents come from the text: a 40-pixel-wide string gives -23..23
            // horizontally and -6..6 vertically (9/2 + 2).
            int half = textWidth / 2 + 3;
            int row = lineHeight / 2 + 2;
            // The backing fill is black at 55% of the marker's alpha, so it fades along with the
            // text.
            graphics.method_25294(-half, -row, half, row, ((int) (alpha * 0.55) << 24));
            int edge = ((int) (alpha * 0.75) << 24) | 0x00FFFF;
            // These four 1-pixel strips form the top, bottom, left and right edges of the outline,
            // in cyan at 75% alpha.
            graphics.method_25294(-half, -row, half, -row + 1, edge);
            graphics.method_25294(-half, row - 1, half, row, edge);
            graphics.method_25294(-half, -row, -half + 1, row, edge);
            graphics.method_25294(half - 1, -row, half, row, edge);
            graphics.method_51433(mc.field_1772, marker.text(), -textWidth / 2, -lineHeight / 2, colour, true);
            pose.popMatrix();
        }
    }

    private static class_2960 soundId(class_1113 instance) {
        // When the instance is a class_1102 its id is taken directly. Otherwise the id comes from
        // method_4776, and the result is null when that returns null.
        if (instance instanceof class_1102 abstractSound) {
            return abstractSound.method_4775();
        }
        class_1111 sound = instance.method_4776();
        return sound == null ? null : sound.method_4767();
    }

    /**
     * pos holds world coordinates. startMillis is wall-clock time, and both durations are
     * milliseconds already converted from ticks.
     */
    private record Marker(class_243 pos, String text, long startMillis, int visibleMs, int fadeMs) {
    }
}
