/*
 * Mod entry point that, when constructed, registers the data component on the mod bus group, sets
 * up server networking, and then loads the configuration from the loader's config folder.
 */
package com.ralriro.togenc;

import com.ralriro.togenc.handler.HandlerConfig;
import com.ralriro.togenc.network.ServerNetworking;
import com.ralriro.togenc.registry.RegistryDataComponent;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(ToggleEnchantments.MOD_ID)
public class ToggleEnchantments {

    public static final String MOD_ID = "togenc";

    public ToggleEnchantments() {
        BusGroup eventBus = FMLJavaModLoadingContext.get().getModBusGroup();

        // Load Data Component
        RegistryDataComponent.load(eventBus);

        // Server Networking
        ServerNetworking.init();

        // The handler is given the config directory as a File, so it decides the file name and
        // format itself.
        HandlerConfig.init(FMLPaths.CONFIGDIR.get().toFile());
    }
}
