/*
 * Marks disabled enchantments in an ItemEnchantments tooltip by redirecting the getFullname call
 * inside addToTooltip. Each name whose holder maps to true in this instance's disabled map gets a
 * space and a red translatable suffix. The map starts empty, so nothing is marked until
 * ToggleTooltip.set supplies one.
 */
package com.ralriro.togenc.mixin;

import com.ralriro.togenc.util.ToggleTooltip;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ItemEnchantments.class)
public class MixItemEnchantments implements ToggleTooltip {
    @Unique
    private Map<Holder<Enchantment>, Boolean> disabled = Map.of();

    @Redirect(method = "addToTooltip", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/Enchantment;getFullname(Lnet/minecraft/core/Holder;I)Lnet/minecraft/network/chat/Component;"))
    private Component appendTooltip(Holder<Enchantment> enchantment, int level) {
        Component original = Enchantment.getFullname(enchantment, level);

        if (disabled.getOrDefault(enchantment, false)) {
            // copy() is needed because append is declared on MutableComponent, not on Component.
            return original
                    .copy()
                    .append(" ")
                    .append(Component.translatable("screen.togenc.enchantment.disabled").withStyle(ChatFormatting.RED))
                    ;
        }

        return original;
    }

    @Override
    public void set(Map<Holder<Enchantment>, Boolean> disabled) {
        // Keeps the given map itself, and holders missing from it count as enabled.
        this.disabled = disabled;
    }
}
