// Stand-in for Minecraft's EnchantmentTags: the enchantment tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Only two of the game's many enchantment tags are defined here.
 */
public class EnchantmentTags {
    public static final TagKey<Enchantment> TOOLTIP_ORDER = TagKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("tooltip_order"));
    public static final TagKey<Enchantment> CURSE = TagKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("curse"));
}
