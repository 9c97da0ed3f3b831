/*
 * Marks disabled enchantments in an item's tooltip. Once the enchantment lines are in the tooltip,
 * it walks the stack's enchantment tags and rebuilds each registered enchantment's line. If the
 * toggle handler reports that enchantment disabled for this stack, it swaps that line for one with
 * a red suffix.
 */
package com.ralriro.togenc.mixin;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(ItemStack.class)
public class MixItemStack {

    /**
     * Shift AFTER runs this after the enchantment names are already in the list, and
     * CAPTURE_FAILHARD makes a mismatch in the captured locals fail at load instead of being
     * skipped.
     */
    @Inject(method = "getTooltipLines", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;appendEnchantmentNames(Ljava/util/List;Lnet/minecraft/nbt/ListTag;)V", shift = At.Shift.AFTER), locals = LocalCapture.CAPTURE_FAILHARD)
    private void getTooltipLines(
            Player player,
            TooltipFlag tooltipFlag,
            CallbackInfoReturnable<List<Component>> cir,
            List<Component> list
    ) {
        // The double cast lets the mixin class treat itself as the target stack.
        ItemStack that = (ItemStack) (Object) this;
        ListTag enchantments = that.m_41785_();
        for (int i = 0; i < enchantments.size(); ++i) {
            CompoundTag tag = enchantments.m_128728_(i);
            ResourceLocation id = new ResourceLocation(enchantments.m_128728_(i).m_128461_("id"));
            // A tag whose enchantment is not in the registry gives an empty Optional, so its line
            // is left as it is.
            Optional<Enchantment> optional = BuiltInRegistries.f_256876_.m_6612_(EnchantmentHelper.m_182446_(tag));
            optional.ifPresent(enchantment -> {
                        Component original = enchantment.m_44700_(EnchantmentHelper.m_182438_(tag));
                        if (HandlerToggleEnchantments.isDisabled(that, id)) {
                            // This relies on an equal Component already being in the list, and
                            // only the first match is replaced. The new line is the original text,
                            // a space, and then the translated disabled label in red.
                            list.set(list.indexOf(original),
                                    original.m_6881_().m_130946_(" ")
                                            .m_7220_(Component.m_237115_("screen.togenc.enchantment.disabled").m_130940_(ChatFormatting.RED)));
                        }
                    }
            );
        }
    }
}
