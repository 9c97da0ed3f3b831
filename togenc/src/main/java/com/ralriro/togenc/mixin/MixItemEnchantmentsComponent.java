/*
 * Redirects the enchantment-name call inside this component's tooltip method so that each name
 * consults a disabled map. The map is filled through set, and until set runs, every name stays
 * unchanged.
 */
package com.ralriro.togenc.mixin;

import com.ralriro.togenc.util.ToggleTooltip;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_9304.class)
public class MixItemEnchantmentsComponent implements ToggleTooltip {

    /**
     * Starts as an empty immutable map, so lookups work before set is called.
     */
    @Unique
    private Map<class_6880<class_1887>, Boolean> disabled = Map.of();

    // Marks disabled enchantments in the tooltip by appending a translated suffix to their name
    @Redirect(method = "method_57409(Lnet/minecraft/class_1792$class_9635;Ljava/util/function/Consumer;Lnet/minecraft/class_1836;Lnet/minecraft/class_9473;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8179(Lnet/minecraft/class_6880;I)Lnet/minecraft/class_2561;"))
    private class_2561 appendTooltip(class_6880<class_1887> enchantment, int level) {
        class_2561 original = class_1887.method_8179(enchantment, level);
        // An absent key and a false value both count as enabled, so only an explicit true adds the
        // suffix.
        if (disabled.getOrDefault(enchantment, false)) {
            return original.method_27661()
                    .method_27693(" ")
                    .method_10852(class_2561.method_43471("screen.togenc.enchantment.disabled")
                            .method_27692(class_124.field_1061));
        } else {
            return original;
        }
    }

    @Override
    public void set(Map disabled) {
        // Replaces the whole map rather than merging, so entries left out count as enabled again.
        this.disabled = disabled;
    }
}
