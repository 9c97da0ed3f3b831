// Stand-in for Forge's DeferredRegister: values registered under a namespace when the registry event runs.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
    private final ResourceKey<Registry<T>> registryKey;
    private final String namespace;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<Registry<B>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    /**
     * Forge rejects a duplicate name and any registration after the registry event has fired. This
     * stub checks neither.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(Identifier.fromNamespaceAndPath(namespace, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(BusGroup bus) {
        bus.addListener(RegisterEvent.class, this::addEntries);
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        Registry<T> registry = event.registries().lookupOrThrow(registryKey);
        entries.forEach((object, supplier) -> ((RegistryObject<T>) object).bind(registry.register(object.getId(), supplier.get()).value()));
    }
}
