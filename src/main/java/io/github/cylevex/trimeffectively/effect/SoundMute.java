package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * {@code sound_mute}: a wearer's own sounds and/or game events (vibrations) are dropped. An entry's
 * {@code scope} is {@code audible}, {@code vibration}, or {@code all} (the default).
 */
public final class SoundMute {
    public static final String TYPE = "sound_mute";

    /** Whether the sounds {@code entity} plays are muted; the answer is the same on either side. */
    public static boolean mutesAudible(class_1297 entity, boolean clientSide) {
        return mutes(entity, "audible");
    }

    /** Whether the game events {@code entity} emits are dropped. */
    public static boolean mutesVibration(class_1297 entity) {
        return mutes(entity, "vibration");
    }

    private static boolean mutes(class_1297 entity, String scope) {
        if (!(entity instanceof class_1309 living)) return false;
        for (TrimEffects.Active act : DamageEffects.effectives(living, DamageEffects.TRIGGER_EQUIPPED, TYPE)) {
            String s = act.entry().scope();
            if (s == null || s.equals("all") || s.equals(scope)) return true;
        }
        return false;
    }

    private SoundMute() {
    }
}
