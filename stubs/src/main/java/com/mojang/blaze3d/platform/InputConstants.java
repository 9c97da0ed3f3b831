// Stand-in for Blaze3D's InputConstants: the kinds of input a key mapping listens to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
