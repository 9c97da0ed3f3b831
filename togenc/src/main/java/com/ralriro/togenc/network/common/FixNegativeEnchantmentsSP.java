/*
 * Sends an empty packet from the client; the server then rewrites `lvl` on disabled enchantments
 * across the player's inventory. When the player's open handler is a `class_1723`, disabled
 * entries keep `lvl` -1; otherwise `lvl` goes back to `defaultLvl`. Only entries whose `lvl1` is
 * -1 are touched, so enabled entries never change.
 */
package com.ralriro.togenc.network.common;

import com.ralriro.togenc.network.ServerNetworking;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class FixNegativeEnchantmentsSP {
    public static final class_2960 message = new class_2960("togenc", "fix_negative_enchantments_sp");

    public FixNegativeEnchantmentsSP() {

    }

    /**
     * The packet has no payload, so nothing is read from the buffer.
     */
    public FixNegativeEnchantmentsSP(class_2540 buf) {

    }

    public class_2540 toBytes() {
        return PacketByteBufs.create();
    }

    public void handle(class_3222 player) {
        if (player != null) {
            // Walks the first 36 inventory slots, then the armour list, then the off hand.
            for (int i = 0; i < 36; i++) {
                fixStack(player, player.method_31548().method_5438(i));
            }
            for (int i = 0; i < player.method_31548().field_7548.size(); ++i) {
                fixStack(player, player.method_31548().method_7372(i));
            }
            fixStack(player, player.method_6079());
        }
    }

    public void fixStack(class_3222 player, class_1799 stack) {
        class_2499 enchantments = stack.method_7921();
        // Entries are only scanned when the stack passes the `method_7942` check.
        if (stack.method_7942()) {
            for (int j = 0; j < enchantments.size(); ++j) {
                class_2487 nbtCompound = enchantments.method_10602(j);
                if (nbtCompound.method_10545("defaultLvl")) {
                    // The open handler decides the value. For example, a disabled entry with
                    // `defaultLvl` 3 gets `lvl` -1 while a `class_1723` is open, and `lvl` 3
                    // otherwise.
                    if (player.field_7512 instanceof class_1723) {
                        if (nbtCompound.method_10568("lvl1") == -1) {
                            nbtCompound.method_10575("lvl", nbtCompound.method_10568("lvl1"));
                        }
                    } else {
                        if (nbtCompound.method_10568("lvl1") == -1) {
                            nbtCompound.method_10575("lvl", nbtCompound.method_10568("defaultLvl"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on the client; the server handles it through the receiver registered in
     * `ServerNetworking.init`.
     */
    public static void send() {
        ServerNetworking.sendToServer(message, new FixNegativeEnchantmentsSP().toBytes());
    }
}
