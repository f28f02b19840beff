// Stand-in for Minecraft's ByteBufCodecs (intermediary class_9135): stream codecs for common values.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9135 {
    private class_9135() {}

    public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
        @Override public Boolean decode(class_9129 buffer) { return buffer.readBoolean(); }

        @Override public void encode(class_9129 buffer, Boolean value) { buffer.writeBoolean(value); }
    };

    /** A value sent through its data codec; only item components use it, and they are never sent here. */
    public static <T> class_9139<class_9129, T> method_56896(Codec<T> codec) {
        return new class_9139<>() {
            @Override public T decode(class_9129 buffer) { throw new UnsupportedOperationException("item components are not sent over the network here"); }

            @Override public void encode(class_9129 buffer, T value) { throw new UnsupportedOperationException("item components are not sent over the network here"); }
        };
    }
}
