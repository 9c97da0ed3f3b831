// Stand-in for Minecraft's Item: a kind of item, known by its id.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Item {
    private final Identifier id;

    public Item(Identifier id) {
        this.id = id;
    }

    public Component getName() {
        return Component.translatable("item." + id.getNamespace() + "." + id.getPath());
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
