// Stand-in for Minecraft's ResourceLocation (intermediary class_2960): a "namespace:path" id.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String namespace, String path) {
    /** Reads and writes an id as its "namespace:path" string. */
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_60654, class_2960::toString);

    /** An id from its two parts. */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** An id in the "minecraft" namespace. */
    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** Parses "namespace:path"; without a colon the namespace is "minecraft". */
    public static class_2960 method_60654(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? method_60656(text) : new class_2960(text.substring(0, colon), text.substring(colon + 1));
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
}
