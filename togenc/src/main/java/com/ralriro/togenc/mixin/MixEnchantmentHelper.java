/*
 * Swaps the enchantments component that EnchantmentHelper reads, in both its single-level lookup
 * and its walk over every enchantment, for the copy HandlerToggleEnchantments returns. That way an
 * enchantment the player switched off drops out of combat, durability and other effect checks
 * without being removed from the item.
 */
package com.ralriro.togenc.mixin;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(EnchantmentHelper.class)
public class MixEnchantmentHelper {
    /**
     * Where the game reads an item's enchantments for their effects, switched-off ones are left out,
     * so their level reads as 0.
     */
    @Redirect(method = {"getItemEnchantmentLevel", "runIterationOnItem"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getOrDefault(Lnet/minecraft/core/component/DataComponentType;Ljava/lang/Object;)Ljava/lang/Object;"))
    private static Object getEnabledEnchantments(ItemStack stack, DataComponentType<?> type, Object fallback) {
        // The original getOrDefault still runs with the game's own type and fallback, so the
        // filter receives exactly what the game would have read. The cast holds only because the
        // redirected call reads an ItemEnchantments component; any other type there would throw a
        // ClassCastException.
        return HandlerToggleEnchantments.filteredEnchantments(stack, (ItemEnchantments) stack.getOrDefault(type, fallback));
    }
}
