// Stand-in for Minecraft's Player: a player in a level, with its inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Level level;
    private final Inventory inventory;

    protected Player(Level level, Inventory inventory) {
        this.level = level;
        this.inventory = inventory;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Each slot maps straight to one stored stack, with no hotbar; in the game the main hand is
     * the selected hotbar slot.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(slot);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }
}
