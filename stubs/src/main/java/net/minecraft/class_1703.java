// Stand-in for Minecraft's ScreenHandler in intermediary names (class_1703): a menu open on the server.
package net.minecraft;

public class class_1703 {
}
