// Stand-in for Minecraft's Registries (class_7923): four enchantments, one a curse.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1887> field_41176 = new class_2378<>();

    static {
        String[] names = {"sharpness", "unbreaking", "fire_aspect", "binding_curse"};
        int[] maxLevels = {5, 3, 2, 1};
        for (int i = 0; i < 4; i++)
            field_41176.put(new class_2960("minecraft", names[i]), new class_1887(maxLevels[i], i == 3));
    }
}
