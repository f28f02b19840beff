// Stand-in for Minecraft's RegistryFriendlyByteBuf (intermediary class_9129): a growable byte buffer.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] bytes = new byte[0];
    private int readerIndex;

    public void writeBoolean(boolean value) {
        bytes = Arrays.copyOf(bytes, bytes.length + 1);
        bytes[bytes.length - 1] = (byte) (value ? 1 : 0);
    }

    public boolean readBoolean() { return bytes[readerIndex++] != 0; }
}
