// Stand-in for Minecraft's PlayerScreenHandler in intermediary names (class_1723): the player's own inventory menu.
package net.minecraft;

public class class_1723 extends class_1703 {
}
