/*
 * Registers the mod's item data component types under the "toggle" namespace through a deferred
 * register. load must attach that register to the bus before registration fires, or the registered
 * entries stay unfilled.
 */
package com.ralriro.togenc.registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RegistryDataComponent {
    public static final DeferredRegister<DataComponentType<?>> REGISTER = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "toggle");

    /**
     * The set is saved as a list and read back into a HashSet, so element order is not kept and
     * duplicate identifiers collapse to one.
     */
    public static final RegistryObject<DataComponentType<Set<Identifier>>> DISABLED_ENCHANTS = REGISTER.register("enchantments", () ->
            DataComponentType.<Set<Identifier>>builder()
                    .persistent(Identifier.CODEC.listOf().xmap(HashSet::new, ArrayList::new))
                    .cacheEncoding()
                    .build()
    );

    // Other-version component types: the stored default and shadow levels of toggled enchantments.
    public static final class_9331<class_9304> DEFAULT_LEVEL = new class_9331<>();
    public static final class_9331<class_9304> SHADOW_LEVEL = new class_9331<>();

    public static void load(BusGroup bus) {
        REGISTER.register(bus);
    }
}
