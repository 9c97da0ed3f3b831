// Stand-in for Minecraft's ItemStack: an item, a count and the data components set on it.
package net.minecraft.world.item;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStack {
    /**
     * The empty stack holds a null item here, where the game uses air, so getItem on it gives
     * null.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public void remove(DataComponentType<?> type) {
        components.remove(type);
    }

    public boolean isEnchanted() {
        return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty();
    }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        lines.add(item.getName());
        getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).addToTooltip(lines::add);
        return lines;
    }

    /**
     * Writes the item, count and every persistent component, as the game saves a stack.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonObject save() {
        // Writes JSON, where the game encodes to NBT through registry-aware codecs, and includes
        // every component set rather than only the patch against the item's defaults.
        JsonObject json = new JsonObject();
        json.addProperty("id", item.toString());
        json.addProperty("count", count);
        JsonObject saved = new JsonObject();
        Registry<DataComponentType<?>> types = Bootstrap.REGISTRIES.lookupOrThrow(Registries.DATA_COMPONENT_TYPE);
        components.forEach((type, value) -> {
            if (type.codec() != null)
                saved.add(types.listElements().stream().filter(holder -> holder.value() == type).findFirst().orElseThrow().getRegisteredName(), ((DataComponentType) type).codec().encode(value));
        });
        json.add("components", saved);
        return json;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ItemStack parse(JsonObject json) {
        // An unknown id throws here, where the game's parse returns an Optional.
        Item item = Bootstrap.REGISTRIES.lookupOrThrow(Registries.ITEM).get(Identifier.parse(json.get("id").getAsString())).orElseThrow().value();
        ItemStack stack = new ItemStack(item, json.get("count").getAsInt());
        json.getAsJsonObject("components").entrySet().forEach(entry -> {
            DataComponentType type = Bootstrap.REGISTRIES.lookupOrThrow(Registries.DATA_COMPONENT_TYPE).get(Identifier.parse(entry.getKey())).orElseThrow().value();
            stack.set(type, type.codec().decode(entry.getValue()));
        });
        return stack;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item;
    }
}
