// Stand-in for Minecraft's Enchantment (class_1887).
package net.minecraft;

/**
 * An enchantment not in class_7923 throws on its null id when named, where the game falls back to
 * an unregistered translation key.
 */
public class class_1887 {
    private final int maxLevel;
    private final boolean curse;

    public class_1887(int maxLevel, boolean curse) {
        this.maxLevel = maxLevel;
        this.curse = curse;
    }

    public boolean method_8195() { return curse; }
    public static class_2561 method_8179(class_6880<class_1887> enchantment, int level) { return enchantment.comp_349().method_8179(level); }

    public class_2561 method_8179(int level) {
        class_2960 id = class_7923.field_41176.method_10221(this);
        class_2561 name = class_2561.method_43471("enchantment." + id.namespace() + "." + id.path()).method_27692(curse ? class_124.field_1061 : class_124.field_1080);
        return level == 1 && maxLevel == 1 ? name : name.method_27693(" ").method_10852(class_2561.method_43471("enchantment.level." + level));
    }
}
