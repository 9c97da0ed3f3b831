// Stand-in for Minecraft's FriendlyByteBuf: a growing byte buffer written and then read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.Identifier;

public class FriendlyByteBuf {
    private ByteBuffer buffer = ByteBuffer.allocate(64);
    private int readerIndex;

    private void ensure(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + bytes) * 2);
            bigger.put(buffer.flip());
            buffer = bigger;
        }
    }

    private int read(int bytes) {
        if (readerIndex + bytes > buffer.position())
            throw new IndexOutOfBoundsException("Read past the written bytes at " + readerIndex);
        int start = readerIndex;
        readerIndex += bytes;
        return start;
    }

    public FriendlyByteBuf writeInt(int value) {
        ensure(4);
        buffer.putInt(value);
        return this;
    }

    public int readInt() {
        return buffer.getInt(read(4));
    }

    /**
     * The length goes first as a four-byte int with no upper limit, while the game writes it as a
     * VarInt and rejects strings over 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        ensure(bytes.length);
        buffer.put(bytes);
        return this;
    }

    public String readUtf() {
        int length = readInt();
        return new String(buffer.array(), read(length), length, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeIdentifier(Identifier id) {
        return writeUtf(id.toString());
    }

    public Identifier readIdentifier() {
        return Identifier.parse(readUtf());
    }
}
