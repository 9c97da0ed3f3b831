// Stand-in for Minecraft's PacketByteBuf in intermediary names (class_2540): a growing byte buffer written and then read in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private ByteBuffer buffer = ByteBuffer.allocate(64);
    private int readerIndex;

    public class_2540 writeInt(int value) {
        if (buffer.remaining() < 4) {
            ByteBuffer bigger = ByteBuffer.allocate(buffer.capacity() * 2);
            bigger.put(buffer.flip());
            buffer = bigger;
        }
        buffer.putInt(value);
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > buffer.position())
            throw new IndexOutOfBoundsException("Read past the written bytes at " + readerIndex);
        int value = buffer.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public class_2540 method_10817(Enum<?> value) {
        return writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }
}
