// Stand-in for Minecraft's Screen (class_437): buttons, mouse and key input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Escape closes even when method_25421 returns false, unlike the game, which checks it first;
 * method_25420 only fills one translucent colour.
 */
public class class_437 {
    private final class_2561 title;
    private final List<class_4185> buttons = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { this.title = title; }
    public class_2561 method_25440() { return title; }
    protected void method_41843() { buttons.clear(); }
    protected void method_37067() { buttons.clear(); }
    public List<class_4185> method_25396() { return buttons; }
    protected class_4185 method_37063(class_4185 button) { buttons.add(button); return button; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_25420(context); }
    public void method_25420(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
    public boolean method_25401(double mouseX, double mouseY, double amount) { return false; }
    public boolean method_25406(double mouseX, double mouseY, int button) { return false; }
    public boolean method_25421() { return true; }
    public void method_25419() { field_22787.method_1507(null); }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    // A click ends the loop, so the button's action may clear the buttons.
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 b : buttons)
            if (b.method_25402(mouseX, mouseY, button))
                return true;
        return false;
    }

    // Escape (256) closes the screen.
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) method_25419();
        return keyCode == 256;
    }
}
