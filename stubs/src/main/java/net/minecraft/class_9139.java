// Stand-in for Minecraft's PacketCodec (class_9139).
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(Function<B, V> decode, BiConsumer<B, V> encode) {
    public static <B, C, T> class_9139<B, C> method_56434(class_9139<? super B, T> codec, Function<C, T> from, Function<T, C> to) {
        return new class_9139<>(buf -> to.apply(codec.decode().apply(buf)), (buf, value) -> codec.encode().accept(buf, from.apply(value)));
    }
}
