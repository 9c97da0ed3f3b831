// Stand-in for Minecraft's bootstrap: the items, enchantments, tags and component types of the stand-in game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class Bootstrap {
    public static final RegistryAccess REGISTRIES = new RegistryAccess();

    private static final String ITEMS = "diamond_sword diamond_pickaxe bow diamond_helmet diamond_chestplate diamond_leggings diamond_boots shield book";
    /**
     * Every enchantment with its highest level, in tooltip order: curses first, as the game lists them.
     */
    private static final String ENCHANTMENTS = "binding_curse=1 vanishing_curse=1 sharpness=5 smite=5 protection=4 fire_protection=4 feather_falling=4 "
            + "respiration=3 thorns=3 efficiency=5 fortune=3 looting=3 knockback=2 fire_aspect=2 unbreaking=3 mending=1";

    static {
        Registry<Item> items = REGISTRIES.add(Registries.ITEM);
        for (String item : ITEMS.split(" "))
            items.register(Identifier.withDefaultNamespace(item), new Item(Identifier.withDefaultNamespace(item)));

        // Enchantments are registered here with fixed names and highest levels, where the game
        // loads them from data packs.
        Registry<Enchantment> enchantments = REGISTRIES.add(Registries.ENCHANTMENT);
        List<Identifier> order = new ArrayList<>();
        for (String entry : ENCHANTMENTS.split(" ")) {
            String[] parts = entry.split("=");
            Identifier id = Identifier.withDefaultNamespace(parts[0]);
            enchantments.register(id, new Enchantment(Component.translatable("enchantment.minecraft." + parts[0]), Integer.parseInt(parts[1])));
            order.add(id);
        }
        enchantments.bindTag(EnchantmentTags.TOOLTIP_ORDER, order);
        // The curse tag is the first two entries of the list, so it holds the curses only while
        // they stay first.
        enchantments.bindTag(EnchantmentTags.CURSE, order.subList(0, 2));

        REGISTRIES.add(Registries.DATA_COMPONENT_TYPE).register(Identifier.withDefaultNamespace("enchantments"), DataComponents.ENCHANTMENTS);
    }
}
