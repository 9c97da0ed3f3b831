// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Integer> field_49675 = new class_9139<>(class_2540::readInt, class_2540::writeInt);
}
