/*
 * Immutable item stack with x, y position and a texture identifier.
 */
package com.ralriro.togenc.util;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record ToggleItem(ItemStack stack, int x, int y, Identifier texture) {
}
