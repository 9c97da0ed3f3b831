// Stand-in for Minecraft's NbtCompound in intermediary names (class_2487): named numbers and strings.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public short method_10568(String key) {
        return values.get(key) instanceof Number number ? number.shortValue() : 0;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String text ? text : "";
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10575(String key, short value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
