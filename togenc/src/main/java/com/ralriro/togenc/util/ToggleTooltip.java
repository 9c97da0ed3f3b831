/*
 * Receives a map from each enchantment holder to a boolean flag.
 */
package com.ralriro.togenc.util;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public interface ToggleTooltip {
    void set(Map<Holder<Enchantment>, Boolean> enchantments);
}
