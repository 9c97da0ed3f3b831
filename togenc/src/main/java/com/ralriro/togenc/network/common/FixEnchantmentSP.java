/*
 * Repairs the live "lvl" value of toggled enchantments on a player's items, using the "Default"
 * and "Shadow" lists read through HandlerToggleEnchantments. The message has no payload: send
 * builds an empty buffer, and handle walks the inventory and passes each stack to fixStack, which
 * edits the enchantment compounds in place.
 */
package com.ralriro.togenc.network.common;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.network.ServerNetworking;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class FixEnchantmentSP {

    public static final class_2960 message = new class_2960("togenc", "fix_enchantment");

    public FixEnchantmentSP() {}

    public FixEnchantmentSP(class_2540 buf) {}

    public class_2540 toBytes() {
        return PacketByteBufs.create();
    }

    public void handle(class_3222 player) {
        if (player != null) {
            // Covers slots 0 to 35 of the inventory from method_31548, then every entry of its
            // field_7548 list, then the stack from method_6079.
            for (int i = 0; i < 36; i++) {
                fixStack(player, player.method_31548().method_5438(i));
            }
            for (int i = 0; i < player.method_31548().field_7548.size(); i++) {
                fixStack(player, player.method_31548().method_7372(i));
            }
            fixStack(player, player.method_6079());
        }
    }

    public void fixStack(class_3222 player, class_1799 stack) {
        if (stack.method_7942()) {
            // With a class_1723 open, any enchantment whose Shadow level is -1 has its live level
            // forced back to -1, so it stays disabled.
            if (player.field_7512 instanceof class_1723) {
                for (int i = 0; i < stack.method_7921().size(); i++) {
                    class_2487 LEVEL = stack.method_7921().method_10602(i);
                    // Both lookups use the registry entry for this compound's id; if either list
                    // lacks it, the enchantment is left untouched.
                    class_2487 DEFAULT = HandlerToggleEnchantments.getNbtFromItem(stack, "Default", class_7923.field_41176.method_10223(class_1890.method_37427(LEVEL)));
                    class_2487 SHADOW = HandlerToggleEnchantments.getNbtFromItem(stack, "Shadow", class_7923.field_41176.method_10223(class_1890.method_37427(LEVEL)));
                    if (DEFAULT != null && SHADOW != null && SHADOW.method_10550("lvl") == -1) {
                        LEVEL.method_10569("lvl", SHADOW.method_10550("lvl"));
                    }
                }
            } else {
                for (int i = 0; i < stack.method_7921().size(); i++) {
                    class_2487 LEVEL = stack.method_7921().method_10602(i);
                    class_2487 DEFAULT = HandlerToggleEnchantments.getNbtFromItem(stack, "Default", class_7923.field_41176.method_10223(class_1890.method_37427(LEVEL)));
                    class_2487 SHADOW = HandlerToggleEnchantments.getNbtFromItem(stack, "Shadow", class_7923.field_41176.method_10223(class_1890.method_37427(LEVEL)));
                    if (DEFAULT != null && SHADOW != null && SHADOW.method_10550("lvl") == -1) {
                        // Otherwise a disabled enchantment is restored: Default is raised to the
                        // live level if that is not lower, then copied into it. Example: Default
                        // 2, live -1 gives live 2; Default 2, live 3 makes Default 3.
                        if (DEFAULT.method_10550("lvl") <= LEVEL.method_10550("lvl")) {
                            DEFAULT.method_10569("lvl", LEVEL.method_10550("lvl"));
                        }
                        LEVEL.method_10569("lvl", DEFAULT.method_10550("lvl"));
                    }
                }
            }
        }
    }

    /**
     * Sends the empty message under the togenc:fix_enchantment id via
     * ServerNetworking.sendToServer.
     */
    public static void send() {
        ServerNetworking.sendToServer(message, new FixEnchantmentSP().toBytes());
    }
}
