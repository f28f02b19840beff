// Stand-in for Fabric API's DynamicRegistries: data-driven registries that the server loads from data packs.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2378;
import net.minecraft.class_5321;

public final class DynamicRegistries {
    private static final List<Registration<?>> REGISTRATIONS = new ArrayList<>();

    private DynamicRegistries() {}

    /** Registers a data registry decoded with {@code codec} (the stand-in has no client sync to configure). */
    public static <T> void registerSynced(class_5321<? extends class_2378<T>> key, Codec<T> codec,
            SyncOption... options) {
        REGISTRATIONS.add(new Registration<>(key, codec));
    }

    /** The registrations in the order they were made; the server decodes them on every data load. */
    public static List<Registration<?>> registrations() {
        return REGISTRATIONS;
    }

    public record Registration<T>(class_5321<? extends class_2378<T>> key, Codec<T> codec) {}

    /** Sync options; the mod passes none. */
    public enum SyncOption {}
}
