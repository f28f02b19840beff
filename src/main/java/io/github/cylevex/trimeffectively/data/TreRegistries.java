package io.github.cylevex.trimeffectively.data;

import io.github.cylevex.trimeffectively.Tre;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;

/**
 * Registers the two dynamic registries — {@code tre_pattern} and {@code tre_material} — that carry
 * trim behaviour, and marks them synced so clients receive them.
 */
public final class TreRegistries {

    public static void init() {
        // Both registries share TrimEffect.CODEC, so the synced copy clients receive is decoded
        // the same way as the server's data. No extra sync options are passed.
        DynamicRegistries.registerSynced(Tre.TRE_PATTERN, TrimEffect.CODEC);
        DynamicRegistries.registerSynced(Tre.TRE_MATERIAL, TrimEffect.CODEC);
    }

    private TreRegistries() {}
}
