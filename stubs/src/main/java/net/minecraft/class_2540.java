// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written, then read in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Writes enum ordinals and identifier lengths as fixed four-byte ints where the game writes
 * VarInts, so byte counts differ from real packets.
 */
public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readerIndex;

    public class_2540 writeInt(int value) { bytes.writeBytes(ByteBuffer.allocate(4).putInt(value).array()); return this; }
    public int readInt() { return ByteBuffer.wrap(read(4)).getInt(); }
    public class_2540 method_53002(int value) { return writeInt(value); }
    public class_2540 method_10817(Enum<?> value) { return writeInt(value.ordinal()); }
    public <T extends Enum<T>> T method_10818(Class<T> type) { return type.getEnumConstants()[readInt()]; }
    public class_2960 method_10810() { return class_2960.method_12829(new String(read(readInt()), StandardCharsets.UTF_8)); }

    public class_2540 method_10812(class_2960 id) {
        byte[] text = id.toString().getBytes(StandardCharsets.UTF_8);
        writeInt(text.length).bytes.writeBytes(text);
        return this;
    }

    private byte[] read(int length) {
        if (readerIndex + length > bytes.size())
            throw new IndexOutOfBoundsException("Read past the written bytes at " + readerIndex);
        return Arrays.copyOfRange(bytes.toByteArray(), readerIndex, readerIndex += length);
    }
}
