// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantments with levels, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The builder stores each level as given, zero and above 255 included, where the game removes
 * levels at or below zero and caps the rest at 255.
 */
public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
    public boolean method_57543() { return levels.isEmpty(); }
    public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 component) { levels = new LinkedHashMap<>(component.levels); }
        // Keeps negative levels too, as the code expects with NoEnchantmentCapLevel.
        public void method_57547(class_6880<class_1887> enchantment, int level) { levels.put(enchantment, level); }
        public class_9304 method_57549() { return new class_9304(new LinkedHashMap<>(levels)); }
    }
}
