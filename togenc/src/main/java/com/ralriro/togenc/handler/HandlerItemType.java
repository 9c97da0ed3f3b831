/*
 * Names the four armour slots and the two hands that an enchantment toggle can target.
 */
package com.ralriro.togenc.handler;

public enum HandlerItemType {
    HELMET,
    CHESTPLATE,
    LEGGINGS,
    BOOTS,
    MAINHAND,
    OFFHAND
}
