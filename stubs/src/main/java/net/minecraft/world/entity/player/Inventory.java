// Stand-in for Minecraft's Inventory: the player's worn and held stacks, one per slot.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Stacks are kept by equipment slot, unlike the game's inventory, which indexes its slots by
 * number.
 */
public class Inventory {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public ItemStack getItem(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItem(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }
}
