// Stand-in for Minecraft's HolderLookup: finds registries, their entries by key and their tags.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup {
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<Registry<T>> key);
    }

    interface RegistryLookup<T> {
        Optional<Holder.Reference<T>> get(ResourceKey<T> key);

        Optional<HolderSet.Named<T>> get(TagKey<T> tag);
    }
}
