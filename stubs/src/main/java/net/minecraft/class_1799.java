// Stand-in for Minecraft's ItemStack in intermediary names (class_1799): an item stack with its enchantment list.
package net.minecraft;

public class class_1799 {
    private final class_2499 enchantments = new class_2499();

    public class_2499 method_7921() {
        return enchantments;
    }

    public boolean method_7942() {
        return !enchantments.isEmpty();
    }
}
