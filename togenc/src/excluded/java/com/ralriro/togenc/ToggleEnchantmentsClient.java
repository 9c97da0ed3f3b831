/*
 * Registers a key binding (default R, in the key.togenc.title category) and an end-of-tick
 * callback. On each client tick where field_1687 and field_1724 are both non-null, it calls
 * FixNegativeEnchantmentsSP.send() unless a ToggleEnchantmentsScreen is showing, then opens a new
 * screen for each queued key press.
 */
package com.ralriro.togenc;

import com.ralriro.togenc.client.screen.ToggleEnchantmentsScreen;
import com.ralriro.togenc.network.common.FixNegativeEnchantmentsSP;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ToggleEnchantmentsClient implements ClientModInitializer {
    public static final class_304 OPEN_MENU = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.togenc.open_menu",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_R,
            "key.togenc.title"));

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 != null && client.field_1724 != null) {
                if (!(client.field_1755 instanceof ToggleEnchantmentsScreen)) FixNegativeEnchantmentsSP.send();

                // Keybind event
                while (OPEN_MENU.method_1436()) {
                    // The while loop drains every queued press of OPEN_MENU, so two presses in one
                    // tick call method_1507 twice with fresh screens.
                    client.method_1507(new ToggleEnchantmentsScreen());
                }
            }
        });
    }
}
