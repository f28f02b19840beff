package io.github.cylevex.trimeffectively.data;

import com.mojang.serialization.Codec;

import io.github.cylevex.trimeffectively.Tre;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * The item components Trim Effectively adds: the {@link TrimProperties} an equipped trim's effects
 * read through, and the {@link #TRE_ENABLED} flag.
 */
public final class TrimComponents {

    /** Holds the {@link TrimProperties} of a trimmed piece. */
    public static final class_9331<TrimProperties> TRIM_PROPERTIES = class_2378.method_10230(
            class_7923.field_49658,
            Tre.id("trim_properties"),
            new class_9331.class_9332<TrimProperties>()
                    .method_57881(TrimProperties.CODEC)
                    .method_57882(TrimProperties.STREAM_CODEC)
                    .method_57880());

    /** Whether TrE applies to this piece; absent when it was never set. */
    public static final class_9331<Boolean> TRE_ENABLED = class_2378.method_10230(
            class_7923.field_49658,
            Tre.id("tre_enabled"),
            new class_9331.class_9332<Boolean>()
                    .method_57881(Codec.BOOL)
                    .method_57882(class_9135.field_48547)
                    .method_57880());

    /**
     * Force the static class loaded so the components register before any stack reads or
     * writes them.
     */
    public static void init() {}

    /**
     * Both components register in static initializers, so referencing the class, for example
     * through init(), is what triggers registration. No instance ever exists.
     */
    private TrimComponents() {}
}
