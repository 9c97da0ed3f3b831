// Stand-in for Minecraft's KeyEvent: a key press handed to a screen.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
}
