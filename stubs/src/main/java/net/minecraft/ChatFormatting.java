// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    DARK_GRAY, GRAY, RED, GREEN, AQUA;

    @Override
    public String toString() {
        // The game returns the formatting code here, not the name.
        return name().toLowerCase(Locale.ROOT);
    }
}
