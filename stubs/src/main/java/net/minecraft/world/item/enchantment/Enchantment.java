// Stand-in for Minecraft's Enchantment: its name and highest level.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.tags.EnchantmentTags;

public record Enchantment(Component description, int maxLevel) {
    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * The name, red for a curse and grey otherwise, followed by the level unless the enchantment
     * has only level I.
     */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        MutableComponent name = enchantment.value().description().copy();
        name.withStyle(enchantment.is(EnchantmentTags.CURSE) ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || enchantment.value().getMaxLevel() != 1)
            name.append(" ").append(Component.translatable("enchantment.level." + level));
        return name;
    }
}
