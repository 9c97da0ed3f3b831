// Stand-in for Minecraft's MinecraftClient (class_310): player, world and open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 field_1772 = new class_327();
    public class_1657 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    // The integrated server's player for field_1724; the two share one inventory.
    public class_3222 serverPlayer;

    public static class_310 method_1551() { return INSTANCE; }

    // Opens a screen in a 427 x 240 scaled window; null closes the open one.
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null)
            screen.method_25423(this, 427, 240);
    }
}
