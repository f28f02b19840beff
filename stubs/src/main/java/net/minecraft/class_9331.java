// Stand-in for Minecraft's DataComponentType (intermediary class_9331): a typed key of an item stack's data.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    private final Codec<T> codec;
    private final class_9139<? super class_9129, T> streamCodec;

    class_9331(Codec<T> codec, class_9139<? super class_9129, T> streamCodec) {
        this.codec = codec;
        this.streamCodec = streamCodec;
    }

    /** The saved form, or null for a component that is never saved. */
    public Codec<T> codec() { return codec; }

    /** The network form, or null. */
    public class_9139<? super class_9129, T> streamCodec() { return streamCodec; }

    @Override public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id == null ? "unregistered component" : id.toString();
    }

    /** DataComponentType.Builder. */
    public static class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> streamCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>(codec, streamCodec);
        }
    }
}
