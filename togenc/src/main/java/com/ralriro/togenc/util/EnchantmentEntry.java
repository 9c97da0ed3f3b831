/*
 * Immutable pairing of an enchantment holder with a level.
 */
package com.ralriro.togenc.util;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record EnchantmentEntry(Holder<Enchantment> entry, int level) {
}
