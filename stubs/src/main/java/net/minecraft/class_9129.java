// Stand-in for Minecraft's RegistryFriendlyByteBuf (intermediary class_9129): a growable byte buffer that carries a registry access.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_9129 {
    private final class_5455 registryAccess;
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public class_9129(class_5455 registryAccess) {
        this.registryAccess = registryAccess;
    }

    public class_5455 method_56349() { return registryAccess; }

    /** Bytes written and not yet read. */
    public int readableBytes() { return writerIndex - readerIndex; }

    public void writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) value;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer (" + writerIndex + " bytes)");
        return bytes[readerIndex++];
    }

    public void writeBoolean(boolean value) { writeByte(value ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public void writeInt(int value) {
        writeByte(value >>> 24);
        writeByte(value >>> 16);
        writeByte(value >>> 8);
        writeByte(value);
    }

    public int readInt() {
        return ((readByte() & 0xFF) << 24) | ((readByte() & 0xFF) << 16) | ((readByte() & 0xFF) << 8) | (readByte() & 0xFF);
    }

    /** A string as its UTF-8 length then its bytes. */
    public void writeUtf(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf.length);
        for (byte b : utf) writeByte(b);
    }

    public String readUtf() {
        int length = readInt();
        if (length < 0 || length > readableBytes()) throw new IndexOutOfBoundsException("String length " + length + " exceeds the buffer");
        String value = new String(bytes, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }
}
