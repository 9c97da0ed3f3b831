// Stand-in for Minecraft's Options: the key mappings the controls list holds.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_E, KeyMapping.Category.INVENTORY);
    /**
     * Holds only the inventory mapping, unlike Minecraft's Options.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyInventory));
}
