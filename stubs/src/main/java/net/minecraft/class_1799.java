// Stand-in for Minecraft's ItemStack (class_1799): item, count, NBT tag and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries both an NBT tag and a component map, which the game's stack never has at once, so
 * method_7942 is true when either store holds enchantments.
 */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("air"), 0);
    private final class_1792 item;
    private final int count;
    private final class_2487 nbt = new class_2487();
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 item) { return this.item.equals(item); }
    public int method_7947() { return count; }
    public class_2487 method_7948() { return nbt; }
    public class_2499 method_7921() { return nbt.method_10554("Enchantments", 10); }
    public boolean method_7942() { return !method_7921().isEmpty() || !method_58657().method_57543(); }
    public class_9304 method_58657() { return method_58695(class_9334.field_49633, class_9304.field_49385); }
    public <T> T method_58694(class_9331<? extends T> type) { return method_58695(type, null); }
    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }
    public void method_57381(class_9331<?> type) { components.remove(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
}
