// Stand-in for Minecraft's ComponentType (class_9331): a key in a stack's components.
package net.minecraft;

public class class_9331<T> {}
