/*
 * Injects at the head of the item stack's `appendEnchantments` and cancels it, then writes the
 * tooltip lines itself from the enchantment list. It reads the `defaultLvl` and `lvl1` keys that
 * `UpdateEnchantmentsSP` writes.
 */
package com.ralriro.togenc.mixin;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Replaces the enchantment tooltip lines; disabled enchantments (lvl1 == -1) show their default level with a red "disabled" suffix
@Mixin(class_1799.class)
public class MixItemStack {
    @Inject(method = "appendEnchantments", at = @At(value = "HEAD"), cancellable = true)
    private static void appendEnchantmentNames(List<class_2561> tooltip, class_2499 enchantments, CallbackInfo callback) {
        for (int i = 0; i < enchantments.size(); ++i) {
            class_2487 nbtCompound = enchantments.method_10602(i);
            // `cancel()` is called inside the loop, so with an empty enchantment list the original
            // method is not cancelled.
            callback.cancel();
            // Only entries that have been toggled at least once carry `defaultLvl`; untouched
            // entries fall through to the plain level display.
            if (nbtCompound.method_10545("defaultLvl")) {
                // A `lvl1` of -1 marks the entry as disabled. `lvl1` is checked instead of `lvl`
                // because `FixNegativeEnchantmentsSP` may have set `lvl` back to the default.
                if (nbtCompound.method_10568("lvl1") == -1) {
                    short defaultLevel = enchantments.method_10602(i).method_10568("defaultLvl");
                    // The id is looked up in the registry through `ifPresent`, so an id that does
                    // not resolve adds no line.
                    class_7923.field_41176.method_17966(class_2960.method_12829(nbtCompound.method_10558("id"))).ifPresent((enchantment) -> {
                        tooltip.add(enchantment.method_8179(defaultLevel).method_27661()
                                .method_10852(class_2561.method_43470(" ")
                                        .method_10852(class_2561.method_43471("screen.togenc.enchantment.disabled"))
                                        .method_27692(class_124.field_1061)));
                    });
                } else {
                    // A toggled entry that is enabled again shows its stored `lvl`, which the
                    // toggle restored from `defaultLvl`.
                    class_7923.field_41176.method_17966(class_2960.method_12829(nbtCompound.method_10558("id"))).ifPresent((enchantment) -> {
                        tooltip.add(enchantment.method_8179(nbtCompound.method_10568("lvl")));
                    });
                }
            } else {
                class_7923.field_41176.method_17966(class_2960.method_12829(nbtCompound.method_10558("id"))).ifPresent((enchantment) -> {
                    tooltip.add(enchantment.method_8179(nbtCompound.method_10568("lvl")));
                });
            }
        }


    }
}
