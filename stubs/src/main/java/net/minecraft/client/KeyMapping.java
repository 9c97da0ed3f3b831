// Stand-in for Minecraft's KeyMapping: a named key binding that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

/**
 * The category is dropped, and matches tests only KEYSYM keys, where the game also matches
 * SCANCODE keys by scan code.
 */
public class KeyMapping {
    private final String name;
    private final InputConstants.Type type;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.type = type;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }

    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public boolean matches(KeyEvent event) {
        return type == InputConstants.Type.KEYSYM && event.key() == key;
    }

    public record Category(Identifier id) {
        public static final Category INVENTORY = new Category(Identifier.withDefaultNamespace("inventory"));
    }
}
