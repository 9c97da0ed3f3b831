/*
 * Hooks the start of HandlerCommand.execute so that, before the command applies its level, the
 * same enchantment and level are written into the stack's DEFAULT_LEVEL record, and also into
 * SHADOW_LEVEL when the level is negative.
 */
package com.ralriro.togenc.mixin;

import com.ralriro.noenchantmentcaplevel.handler.HandlerCommand;
import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.registry.RegistryDataComponent;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HandlerCommand.class, remap = false)
public class MixCommand {
    // Keeps the stored default (and, for negative levels, shadow) level in sync when the command changes a tracked enchantment
    @Inject(method = "execute", at = @At("HEAD"))
    private static void execute(class_1799 stack, class_6880<class_1887> enchantment, int level, CallbackInfo ci) {
        var DEFAULT = RegistryDataComponent.DEFAULT_LEVEL;
        // Only enchantments already present in the default record are updated; a stack without
        // that record falls back to the empty value, so nothing is written for untracked
        // enchantments.
        if(stack.method_58695(DEFAULT, class_9304.field_49385).method_57534().contains(enchantment)) {
            HandlerToggleEnchantments.apply(DEFAULT, stack, builder -> builder.method_57547(enchantment, level));
            if(level < 0) HandlerToggleEnchantments.apply(RegistryDataComponent.SHADOW_LEVEL, stack, builder -> builder.method_57547(enchantment, level));
        }
    }
}
