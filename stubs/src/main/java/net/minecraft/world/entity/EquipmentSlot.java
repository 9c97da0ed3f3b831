// Stand-in for Minecraft's EquipmentSlot: the worn and held slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
