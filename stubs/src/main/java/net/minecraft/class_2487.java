// Stand-in for Minecraft's NbtCompound (class_2487): named numbers, strings and lists.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * method_10554 ignores its type argument, unlike the game, which hands back a new empty list when
 * the stored list holds another element type.
 */
public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public int method_10550(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }
    public short method_10568(String key) { return values.get(key) instanceof Number number ? number.shortValue() : 0; }
    public String method_10558(String key) { return values.get(key) instanceof String text ? text : ""; }
    public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 list ? list : new class_2499(); }
    public void method_10566(String key, class_2499 list) { values.put(key, list); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10575(String key, short value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }

    @Override
    public String toString() { return values.toString(); }
}
