// Stand-in for Minecraft's EnchantmentHelper (class_1890); tag levels are clamped to 0..255 as the game does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plain-enchantment overload of method_8225 reads only the NBT list and the registry-entry
 * overload only the component, so each misses levels kept in the other store.
 */
public class class_1890 {
    public static class_2960 method_37423(class_1887 enchantment) { return class_7923.field_41176.method_10221(enchantment); }
    public static class_2960 method_37427(class_2487 nbt) { return class_2960.method_12829(nbt.method_10558("id")); }
    public static int method_8225(class_1887 enchantment, class_1799 stack) { return method_8222(stack).getOrDefault(enchantment, 0); }
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) { return stack.method_58657().method_57536(enchantment); }

    public static Map<class_1887, Integer> method_8222(class_1799 stack) {
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        for (class_2487 nbt : stack.method_7921())
            class_7923.field_41176.method_17966(method_37427(nbt)).ifPresent(e -> map.put(e, class_3532.method_15340(nbt.method_10550("lvl"), 0, 255)));
        return map;
    }
}
