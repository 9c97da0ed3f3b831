/*
 * Toggles one enchantment on one of a player's items. The message carries an index into
 * HandlerToggleEnchantments.itemList and an enchantment identifier. handle keeps the enchantment's
 * level in the item's "Default" list and its state in the "Shadow" list, where -1 means disabled,
 * and then writes the live "Enchantments" level.
 */
package com.ralriro.togenc.network.common;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.network.ServerNetworking;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import java.util.List;

public class UpdateEnchantmentSP {

    public static final class_2960 message = new class_2960("togenc", "update_enchantment");
    private final int index;
    private final class_2960 entry;

    public UpdateEnchantmentSP(int index, class_2960 entry) {
        this.index = index;
        this.entry = entry;
    }

    /**
     * Reads the int and then the identifier, the order toBytes writes them; changing only one side
     * would misread the payload.
     */
    public UpdateEnchantmentSP(class_2540 buf) {
        this.index = buf.readInt();
        this.entry = buf.method_10810();
    }

    public class_2540 toBytes() {
        class_2540 buf = PacketByteBufs.create();
        buf.method_53002(index);
        buf.method_10812(entry);
        return buf;
    }

    public void handle(class_3222 player) {
        if (player != null) {
            class_1887 entry = class_7923.field_41176.method_10223(this.entry);
            List<HandlerToggleEnchantments.ToggleItem> items = HandlerToggleEnchantments.itemList(player);
            // An out-of-range index, negative ones included, returns without changing anything.
            if (index < 0 || index >= items.size()) {
                return;
            }
            class_1799 stack = items.get(index).stack();
            int level = class_1890.method_8225(entry, stack);
            class_2487 DEFAULT = HandlerToggleEnchantments.getNbtFromItem(stack, "Default", entry);
            class_2487 SHADOW = HandlerToggleEnchantments.getNbtFromItem(stack, "Shadow", entry);
            class_2487 LEVEL = HandlerToggleEnchantments.getNbtFromItem(stack, "Enchantments", entry);
            // Proceeds only when the Enchantments entry exists and its id string matches the
            // registry id of the requested enchantment.
            if (LEVEL != null && LEVEL.method_10558("id").equals(String.valueOf(class_7923.field_41176.method_10221(entry)))) {
                if (DEFAULT != null && SHADOW != null) {
                    // While the enchantment is active, Default is updated to the current level so
                    // that re-enabling restores it; for example, level 3 with Default 2 sets
                    // Default to 3.
                    if (SHADOW.method_10550("lvl") != -1 && DEFAULT.method_10550("lvl") != level) {
                        DEFAULT.method_10569("lvl", level);
                    }
                    // Toggle: a disabled (-1) enchantment is restored to its default level, an active one is disabled
                    SHADOW.method_10569("lvl", LEVEL.method_10550("lvl") == -1 ? DEFAULT.method_10550("lvl") : -1);
                    // Both writes read LEVEL before it changes, so Shadow and LEVEL end equal: 3
                    // becomes -1 in both, and -1 becomes Default's level.
                    LEVEL.method_10569("lvl", LEVEL.method_10550("lvl") == -1 ? DEFAULT.method_10550("lvl") : -1);
                } else {
                    // The first toggle creates the Default and Shadow entries with the current
                    // level and -1, and then disables the enchantment.
                    HandlerToggleEnchantments.addNbtList(stack, "Default", entry, level);
                    HandlerToggleEnchantments.addNbtList(stack, "Shadow", entry, -1);
                    LEVEL.method_10569("lvl", -1);
                }
            }
        }
    }

    public static void send(int index, class_2960 entry) {
        ServerNetworking.sendToServer(message, new UpdateEnchantmentSP(index, entry).toBytes());
    }
}
