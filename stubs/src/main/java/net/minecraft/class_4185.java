// Stand-in for Minecraft's ButtonWidget (class_4185): runs its action on a left click inside it.
package net.minecraft;

/**
 * Any left click inside the bounds fires, without the game's active and visible checks or click
 * sound.
 */
public record class_4185(class_4241 onPress, int x, int y, int width, int height) {
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(new class_4185(onPress, 0, 0, 150, 20)); }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height)
            return false;
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 { void onPress(class_4185 button); }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) { return new class_7840(new class_4185(button.onPress, x, y, width, height)); }
        public class_4185 method_46431() { return button; }
    }
}
