// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    DARK_GRAY(0x555555), GRAY(0xAAAAAA), RED(0xFF5555), GREEN(0x55FF55), AQUA(0x55FFFF), YELLOW(0xFFFF55);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
