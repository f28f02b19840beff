package io.github.cylevex.trimeffectively.client;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import net.minecraft.class_310;
import net.minecraft.class_5455;

/**
 * Lazy client mirror of the trim effect index, loaded from the client's registries and refreshed
 * at most once per {@link #REFRESH_MS}.
 */
public final class TrimClientIndex {
    private static final long REFRESH_MS = 2_000L;

    /**
     * Zero until the first load, so the first call with a world loaded always reloads.
     */
    private static long lastLoad;

    private TrimClientIndex() {
    }

    /** Refreshes the index at most once per {@link #REFRESH_MS}. */
    public static void ensure(class_310 mc) {
        if (mc == null || mc.field_1687 == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // The timestamp is set before loading, so an attempt that finds no registry access still
        // waits the full 2 s.
        if (now - lastLoad < REFRESH_MS) {
            return;
        }
        lastLoad = now;
        // Prefers the registry access from method_1562(), falling back to the world's when that is
        // null.
        class_5455 access = mc.method_1562() == null
                ? mc.field_1687.method_30349()
                : mc.method_1562().method_29091();
        if (access == null) {
            return;
        }
        TrimEffects.update(TrimEffects.load(access));
    }

}
