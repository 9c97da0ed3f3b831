// Stand-in for Minecraft's DataComponents: the game's own component types that the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = DataComponentType.<ItemEnchantments>builder().persistent(ItemEnchantments.CODEC).build();
}
