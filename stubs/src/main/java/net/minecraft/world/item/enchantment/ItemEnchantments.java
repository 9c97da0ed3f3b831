// Stand-in for Minecraft's ItemEnchantments: the enchantments component, enchantment to level.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Collections;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.tags.EnchantmentTags;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntOpenHashMap<>());
    public static final Codec<ItemEnchantments> CODEC = Codec.of(component -> {
        JsonObject json = new JsonObject();
        component.enchantments.forEach((holder, level) -> json.addProperty(holder.getRegisteredName(), level));
        return json;
    }, json -> {
        Mutable builder = new Mutable(EMPTY);
        json.getAsJsonObject().entrySet().forEach(entry -> builder.set(Bootstrap.REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).get(Identifier.parse(entry.getKey())).orElseThrow(), entry.getValue().getAsInt()));
        return builder.toImmutable();
    });

    private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

    ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        return enchantments.getInt(enchantment);
    }

    public Set<Holder<Enchantment>> keySet() {
        return Collections.unmodifiableSet(enchantments.keySet());
    }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        return Collections.unmodifiableSet(enchantments.object2IntEntrySet());
    }

    public int size() {
        return enchantments.size();
    }

    public boolean isEmpty() {
        return enchantments.isEmpty();
    }

    /**
     * One line per enchantment: those in the tooltip-order tag first, in its order, then the rest.
     */
    public void addToTooltip(Consumer<Component> tooltip) {
        // Reads the tag from the global registries and throws when it is absent, where the game
        // reads it through the tooltip context and treats a missing tag as empty.
        HolderSet<Enchantment> order = Bootstrap.REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).get(EnchantmentTags.TOOLTIP_ORDER).orElseThrow();
        for (Holder<Enchantment> enchantment : order) {
            int level = enchantments.getInt(enchantment);
            if (level > 0)
                tooltip.accept(Enchantment.getFullname(enchantment, level));
        }
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.object2IntEntrySet()) {
            if (!order.contains(entry.getKey()))
                tooltip.accept(Enchantment.getFullname(entry.getKey(), entry.getIntValue()));
        }
    }

    public static class Mutable {
        private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

        public Mutable(ItemEnchantments component) {
            this.enchantments = new Object2IntOpenHashMap<>(component.enchantments);
        }

        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0)
                enchantments.removeInt(enchantment);
            else
                enchantments.put(enchantment, Math.min(level, 255));
        }

        public void upgrade(Holder<Enchantment> enchantment, int level) {
            if (level > 0)
                enchantments.merge(enchantment, Math.min(level, 255), Integer::max);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(enchantments);
        }
    }
}
