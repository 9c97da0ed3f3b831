/*
 * Tracks which enchantments are disabled on each stack as a set of enchantment identifiers in the
 * DISABLED_ENCHANTS data component, and derives the enchantments that stay active.
 * toggleEnchantment flips one identifier in that set, while isDisabled and filteredEnchantments
 * read it. enchantmentList and itemList collect, on the client, a stack's enchantments and the six
 * equipped stacks, and checkMouse and getIndex serve hit tests and lookups over them. The
 * remaining methods handle enchantments as NBT compound lists and as class_9304 component values.
 */
package com.ralriro.togenc.handler;

import com.ralriro.togenc.registry.RegistryDataComponent;
import com.ralriro.togenc.util.EnchantmentEntry;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class HandlerToggleEnchantments {
    /**
     * Reads the stack's disabled set, using an empty set when the component is absent, and
     * delegates.
     */
    public static ItemEnchantments filteredEnchantments(ItemStack stack, ItemEnchantments component) {
        return filteredEnchantments(stack.getOrDefault(RegistryDataComponent.DISABLED_ENCHANTS.get(), Set.of()), component);
    }

    /**
     * Rebuilds the map with only the entries whose identifier is not in disabled. Each holder
     * appears once in component, so upgrade only sees fresh keys and levels carry over unchanged.
     * Example: Sharpness 5 and Mending 1, with Mending disabled, gives Sharpness 5.
     */
    public static ItemEnchantments filteredEnchantments(Set<Identifier> disabled, ItemEnchantments component) {
        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : component.entrySet()) {
            if (!isDisabled(disabled, entry.getKey())) {
                builder.upgrade(entry.getKey(), entry.getIntValue());
            }
        }

        ItemEnchantments filtered = builder.toImmutable();
        // An empty result returns the shared EMPTY constant rather than a new empty instance.
        return filtered.isEmpty() ? ItemEnchantments.EMPTY : filtered;
    }

    public static void toggleEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // Copying into a HashSet makes the immutable Set.of() default editable and leaves the set
        // stored on the stack unchanged until set is called.
        Set<Identifier> disabled = new HashSet<>(stack.getOrDefault(RegistryDataComponent.DISABLED_ENCHANTS.get(), Set.of()));

        Identifier id = enchantment.unwrapKey().orElseThrow().identifier();

        if (disabled.contains(id)) {
            disabled.remove(id);
        } else {
            disabled.add(id);
        }

        // Removing the component once nothing is disabled means that toggling one enchantment
        // twice leaves the stack without DISABLED_ENCHANTS, as it was before.
        if (disabled.isEmpty()) {
            stack.remove(RegistryDataComponent.DISABLED_ENCHANTS.get());
        } else {
            stack.set(RegistryDataComponent.DISABLED_ENCHANTS.get(), disabled);
        }
    }

    public static boolean isDisabled(ItemStack stack, Holder<Enchantment> enchantment) {
        return isDisabled(stack.getOrDefault(RegistryDataComponent.DISABLED_ENCHANTS.get(), Set.of()), enchantment);
    }

    public static boolean isDisabled(Set<Identifier> disabled, Holder<Enchantment> enchantment) {
        Identifier id = enchantment.unwrapKey().orElseThrow().identifier();

        return disabled.contains(id);
    }

    /**
     * Needs a loaded client level, or requireNonNull throws. Enchantments in the TOOLTIP_ORDER tag
     * come first, in tag order, and the rest follow in hash-map order. Example: Sharpness 5 plus
     * an enchantment X at level 1 that is outside the tag lists Sharpness first and X after.
     */
    public static List<EnchantmentEntry> enchantmentList(ItemStack stack) {
        List<EnchantmentEntry> list = new ArrayList<>();
        HolderLookup.Provider wrapperLookup = Objects.requireNonNull(Minecraft.getInstance().level).registryAccess();
        ItemEnchantments originalEnchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

        HolderSet<Enchantment> holderList = getTagOrEmpty(wrapperLookup, Registries.ENCHANTMENT, EnchantmentTags.TOOLTIP_ORDER);
        Object2IntOpenHashMap<Holder<Enchantment>> map = new Object2IntOpenHashMap<>();
        originalEnchantments.keySet().forEach(holder -> map.put(holder, originalEnchantments.getLevel(holder)));

        for (Holder<Enchantment> entry : holderList) {
            // getInt returns 0 for a holder that is not on the stack, so tag members the stack
            // lacks are skipped.
            if (map.getInt(entry) != 0) {
                list.add(new EnchantmentEntry(entry, map.getInt(entry)));
            }
        }

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : map.object2IntEntrySet()) {
            Holder<Enchantment> enchantment = entry.getKey();

            if (!holderList.contains(enchantment))
                list.add(new EnchantmentEntry(entry.getKey(), entry.getIntValue()));
        }
        return list;
    }

    /**
     * Returns an empty direct set when no registries are given or the tag is absent, so callers
     * iterate without null checks. lookupOrThrow still throws if the registry itself is missing.
     */
    private static <T> HolderSet<T> getTagOrEmpty(
            @Nullable HolderLookup.Provider registries, ResourceKey<Registry<T>> registryKey, TagKey<T> key
    ) {
        if (registries != null) {
            Optional<HolderSet.Named<T>> optional = registries.lookupOrThrow(registryKey).get(key);
            if (optional.isPresent()) {
                return optional.get();
            }
        }

        return HolderSet.direct();
    }

    /**
     * Bounds are half-open. With x = 9 and width = 18, mouseX 9 through 26 is inside and 27 is
     * not; the same holds vertically.
     */
    public static boolean checkMouse(int x, int y, int mouseX, int mouseY, int width, int height) {
        return x <= mouseX && x + width > mouseX && y <= mouseY && y + height > mouseY;
    }

    /**
     * Returns the position of stack in itemList(player). When no entry equals it, the result is 0,
     * the same value the head entry gets.
     */
    public static int getIndex(Player player, ItemStack stack) {
        int index = 0;
        for (int i = 0; i < HandlerToggleEnchantments.itemList(player).size(); i++) {
            if (HandlerToggleEnchantments.itemList(player).get(i).stack().equals(stack)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds six entries in a fixed order: head, chest, legs, feet, main hand, offhand. Each
     * shares the first number 9 and gets a slot texture. The second number grows by 18 across the
     * armor rows (11 to 65) and jumps to 121 for the main hand.
     */
    public static List<com.ralriro.togenc.util.ToggleItem> itemList(Player player) {
        List<com.ralriro.togenc.util.ToggleItem> list = new ArrayList<>();

        list.add(new com.ralriro.togenc.util.ToggleItem(player.getItemBySlot(EquipmentSlot.HEAD), 9, 11, Identifier.fromNamespaceAndPath("minecraft", "textures/gui/sprites/container/slot/helmet.png")));
        list.add(new com.ralriro.togenc.util.ToggleItem(player.getItemBySlot(EquipmentSlot.CHEST), 9, 29, Identifier.fromNamespaceAndPath("minecraft", "textures/gui/sprites/container/slot/chestplate.png")));
        list.add(new com.ralriro.togenc.util.ToggleItem(player.getItemBySlot(EquipmentSlot.LEGS), 9, 47, Identifier.fromNamespaceAndPath("minecraft", "textures/gui/sprites/container/slot/leggings.png")));
        list.add(new com.ralriro.togenc.util.ToggleItem(player.getItemBySlot(EquipmentSlot.FEET), 9, 65, Identifier.fromNamespaceAndPath("minecraft", "textures/gui/sprites/container/slot/boots.png")));
        list.add(new com.ralriro.togenc.util.ToggleItem(player.getMainHandItem(), 9, 121, Identifier.fromNamespaceAndPath("minecraft", "textures/gui/sprites/container/slot/sword.png")));
        list.add(new com.ralriro.togenc.util.ToggleItem(player.getOffhandItem(), 9, 139, Identifier.fromNamespaceAndPath("minecraft", "textures/gui/sprites/container/slot/shield.png")));

        return list;
    }

    // The other-version calls below: the NBT lists of older Fabric versions and the component types of newer ones.
    public static void apply(class_9331<class_9304> type, class_1799 stack, Consumer<class_9304.class_9305> builder) {
        // Starts from the stack's current value for type, or from class_9304.field_49385 when it
        // has none. It lets builder edit that copy, then stores the result back under the same
        // type.
        class_9304.class_9305 mutable = new class_9304.class_9305(stack.method_58695(type, class_9304.field_49385));
        builder.accept(mutable);
        stack.method_57379(type, mutable.method_57549());
    }

    @Nullable
    public static class_2487 getNbtFromItem(class_1799 stack, String name, class_1887 enchantment) {
        String id = String.valueOf(class_7923.field_41176.method_10221(enchantment));
        // Element type 10 limits the list to compound entries. The first one whose id string
        // matches the enchantment's registry id is returned, and null means no match.
        for (class_2487 nbt : stack.method_7948().method_10554(name, 10)) {
            if (nbt.method_10558("id").equals(id))
                return nbt;
        }
        return null;
    }

    public static void addNbtList(class_1799 stack, String name, class_1887 enchantment, int level) {
        // Appends without checking for an existing entry, so adding the same enchantment twice
        // leaves two compounds, and getNbtFromItem then returns the first.
        class_2499 list = stack.method_7948().method_10554(name, 10);
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        nbt.method_10569("lvl", level);
        list.add(nbt);
        stack.method_7948().method_10566(name, list);
    }

    // Same order as itemList(Player); armor slots 3 to 0 are head to feet.
    public static List<ToggleItem> itemList(class_3222 player) {
        List<ToggleItem> list = new ArrayList<>();
        for (int i = 3; i >= 0; i--)
            list.add(new ToggleItem(player.method_31548().method_7372(i)));
        list.add(new ToggleItem(player.method_6047()));
        list.add(new ToggleItem(player.method_6079()));
        return list;
    }

    /**
     * Holds only the stack, without the numbers and textures of the other itemList.
     */
    public record ToggleItem(class_1799 stack) {
    }
}
