/*
 * Handles the client-side hotkey. A key mapping, bound to R by default, is registered through
 * RegisterKeyMappingsEvent and checked after every client tick to open the toggle screen.
 */
package com.ralriro.togenc;

import com.ralriro.togenc.client.ToggleScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

public class ToggleEnchantmentsClient {

    /**
     * Only the instance is stored here; player and level are read again on every tick.
     */
    public static Minecraft client = Minecraft.getInstance();
    public static KeyMapping OPEN_MENU;

    static {
        OPEN_MENU = new KeyMapping("key.togenc.open_menu", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, new KeyMapping.Category(Identifier.fromNamespaceAndPath(ToggleEnchantments.MOD_ID, "title")));
    }

    @Mod.EventBusSubscriber(modid = ToggleEnchantments.MOD_ID, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
            // Ticks without a loaded world are skipped, so the menu never opens without a player
            // whose items it could list.
            if (client.player == null || client.level == null)
                return;

            // Every queued click is used up in the same tick; each one replaces the screen, so
            // several presses still leave one toggle screen open.
            while (OPEN_MENU.consumeClick())
                client.setScreen(new ToggleScreen(null));
        }

        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(OPEN_MENU);
        }
    }
}
