/*
 * Toggles one enchantment entry on the server between disabled (`lvl` -1) and its original level.
 * The client names the slot and the index of the entry in that item's enchantment list. The
 * original level is stored once in `defaultLvl`, and `lvl1` mirrors the new `lvl` so the tooltip
 * and the negative-level fix can tell whether the entry is disabled.
 */
package com.ralriro.togenc.network.common;

import com.ralriro.togenc.handler.HandlerItemType;
import com.ralriro.togenc.network.ServerNetworking;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class UpdateEnchantmentsSP {
    public static final class_2960 message = new class_2960("togenc", "update_enchantments_sp");

    private final HandlerItemType type;
    /**
     * Index of the entry within the target item's enchantment list.
     */
    private final int tag;

    public UpdateEnchantmentsSP(HandlerItemType type, int tag) {
        this.type = type;
        this.tag = tag;
    }

    /**
     * Reads the enum and then the int, the same order `toBytes` writes them.
     */
    public UpdateEnchantmentsSP(class_2540 buf) {
        this.type = buf.method_10818(HandlerItemType.class);
        this.tag = buf.readInt();
    }

    public class_2540 toBytes() {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10817(this.type);
        buf.writeInt(this.tag);
        return buf;
    }

    public void handle(class_3222 player) {
        if (player != null) {
            class_2487 enchantmentTag = switch (type) {
                // Armour list indices run from 3 for the helmet down to 0 for the boots.
                case HELMET -> player.method_31548().method_7372(3).method_7921().method_10602(tag);
                case CHESTPLATE -> player.method_31548().method_7372(2).method_7921().method_10602(tag);
                case LEGGINGS -> player.method_31548().method_7372(1).method_7921().method_10602(tag);
                case BOOTS -> player.method_31548().method_7372(0).method_7921().method_10602(tag);
                case MAINHAND -> player.method_6047().method_7921().method_10602(tag);
                case OFFHAND -> player.method_6079().method_7921().method_10602(tag);
            };
            if (enchantmentTag.method_10545("defaultLvl")) {
                // Example: the first toggle of a level-3 entry takes the else branch and gives
                // `defaultLvl` 3, `lvl` -1, `lvl1` -1. The next toggle sees `lvl` -1 and restores
                // 3, and the one after that sees 3 and sets -1 again.
                enchantmentTag.method_10575("lvl", (short) (enchantmentTag.method_10550("lvl") == -1 ? enchantmentTag.method_10550("defaultLvl") : -1));
                enchantmentTag.method_10575("lvl1", enchantmentTag.method_10568("lvl"));
            } else {
                // The current level is saved before it is overwritten, so later toggles can
                // restore it.
                enchantmentTag.method_10575("defaultLvl", enchantmentTag.method_10568("lvl"));
                enchantmentTag.method_10575("lvl", (short) -1);
                enchantmentTag.method_10575("lvl1", enchantmentTag.method_10568("lvl"));
            }
        }
    }

    /**
     * Encodes on the client and sends to the server receiver registered in
     * `ServerNetworking.init`.
     */
    public static void send(HandlerItemType type, int tag) {
        ServerNetworking.sendToServer(message, new UpdateEnchantmentsSP(type, tag).toBytes());
    }
}
