// Stand-in for Minecraft's Registry: values by id, in the order registered, and the tags bound to them.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    /**
     * A registry never freezes here, unlike Minecraft, which throws on registering into a frozen
     * one.
     */
    public Holder.Reference<T> register(Identifier id, T value) {
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        return holder;
    }

    public void bindTag(TagKey<T> tag, List<Identifier> ids) {
        List<Holder<T>> contents = new ArrayList<>();
        for (Identifier id : ids) {
            Holder.Reference<T> holder = get(id).orElseThrow(() -> new IllegalArgumentException("Unknown entry " + id + " in tag " + tag.location()));
            holder.tags.add(tag);
            contents.add(holder);
        }
        tags.put(tag, new HolderSet.Named<>(contents));
    }

    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return get(key.identifier());
    }

    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    public Collection<Holder.Reference<T>> listElements() {
        return byId.values();
    }
}
