// Stand-in for Minecraft's ByteBufCodecs (intermediary class_9135): stream codecs for common values.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

public final class class_9135 {
    private class_9135() {}

    public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
        @Override public Boolean decode(class_9129 buffer) { return buffer.readBoolean(); }

        @Override public void encode(class_9129 buffer, Boolean value) { buffer.writeBoolean(value); }
    };

    /** Sends a value through its data codec: encoded to JSON, written as a string. */
    public static <T> class_9139<class_9129, T> method_56896(Codec<T> codec) {
        return new class_9139<>() {
            @Override public T decode(class_9129 buffer) {
                JsonElement json = JsonParser.parseString(buffer.readUtf());
                return codec.parse(JsonOps.INSTANCE, json).getOrThrow(message -> new IllegalStateException("Failed to decode: " + message));
            }

            @Override public void encode(class_9129 buffer, T value) {
                JsonElement json = codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow(message -> new IllegalStateException("Failed to encode: " + message));
                buffer.writeUtf(json.toString());
            }
        };
    }
}
