/*
 * Runs at the start of each tooltip build for an item stack. It works out for each of the stack's
 * enchantments whether it is switched off, then stores that map on the enchantments component,
 * where the tooltip code can mark the disabled lines. Because it runs at HEAD, the map is stored
 * before any tooltip line is written, on every call.
 */
package com.ralriro.togenc.mixin;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.util.ToggleTooltip;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class MixItemStackTooltip {
    /**
     * Hands the enchantments component the on/off state of each of its enchantments before it
     * writes its tooltip lines.
     */
    @Inject(method = "getTooltipLines", at = @At("HEAD"))
    private void getTooltipLines(CallbackInfoReturnable<List<Component>> cir) {
        // The double cast is needed because this mixin class does not extend ItemStack, although
        // at runtime this is the stack it is merged into.
        ItemStack stack = (ItemStack) (Object) this;
        // An item with no enchantments falls back to the EMPTY value, so the loop does nothing and
        // that value receives an empty map.
        ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        // Despite its name, the map holds every enchantment: each one maps to true when switched
        // off and false when on.
        Map<Holder<Enchantment>, Boolean> disabled = new HashMap<>();
        for (Holder<Enchantment> enchantment : enchantments.keySet())
            disabled.put(enchantment, HandlerToggleEnchantments.isDisabled(stack, enchantment));
        ((ToggleTooltip) enchantments).set(disabled);
    }
}
