// Stand-in for Minecraft's DataComponentType (intermediary class_9331): a typed key of an item stack's data.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    class_9331() {}

    /** DataComponentType.Builder; the codecs are taken and not kept: nothing here saves or sends item components. */
    public static class class_9332<T> {
        public class_9332<T> method_57881(Codec<T> codec) { return this; }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> streamCodec) { return this; }

        public class_9331<T> method_57880() { return new class_9331<>(); }
    }
}
