/*
 * Checks what loading the mod leaves behind and how the menu key behaves. It covers the registered
 * data component, a config file that is written when missing and read back when present, the menu
 * screen that opens one tick after the key press and closes on r or e, and the mod details read
 * from the properties.
 */
package com.ralriro.togenc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralriro.togenc.handler.HandlerBase;
import com.ralriro.togenc.handler.HandlerConfig;
import com.ralriro.togenc.registry.RegistryDataComponent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @AfterEach
    void close() {
        // join runs after each test, so a test that leaves the world or opens a screen does not
        // affect the next test.
        Game.run("join");
    }

    @Test
    void loadRegistersTheComponentAndWritesTheConfig() throws Exception {
        // The component must be registered under the id toggle:enchantments as the very object
        // DISABLED_ENCHANTS holds.
        assertEquals(RegistryDataComponent.DISABLED_ENCHANTS.get(), Bootstrap.REGISTRIES.lookupOrThrow(Registries.DATA_COMPONENT_TYPE)
                .get(Identifier.fromNamespaceAndPath("toggle", "enchantments")).orElseThrow().value());
        String config = Files.readString(Game.DIR.resolve("config/toggle_enchantments_common.json"));
        assertTrue(config.contains("\"allowToggleCurses\": false") && config.contains("\"blackList\": []"), config);
    }

    @Test
    void configIsWrittenOnTheFirstRunAndReadOnTheNext(@TempDir Path dir) throws Exception {
        // The first init writes the default file into the empty temporary folder. After the text
        // edit, the second init reads true and the mending blacklist back.
        HandlerConfig.init(dir.toFile());
        Path file = dir.resolve("toggle_enchantments_common.json");
        Files.writeString(file, Files.readString(file).replace("false", "true").replace("[]", "[\"minecraft:mending\"]"));
        HandlerConfig.init(dir.toFile());
        assertTrue(HandlerConfig.COMMON.allowToggleCurses);
        assertEquals(List.of("minecraft:mending"), HandlerConfig.COMMON.blackList);
        // COMMON is reset because the second init replaced it with the edited values, which would
        // otherwise reach later tests.
        HandlerConfig.COMMON = new HandlerConfig.Common();
    }

    @Test
    void menuKeyOpensTheScreenOnTheNextTickAndClosesIt() {
        // Pressing r only reports the key. The following tick opens the screen, a second r closes
        // it, and after reopening it the e key closes it as well.
        assertEquals("Pressed key.togenc.open_menu", Game.run("give mainhand diamond_sword sharpness=5", "key r"));
        assertEquals("Ticked 1; screen: ToggleScreen", Game.run("tick"));
        assertEquals("Screen: none", Game.run("key r"));
        Game.run("key r", "tick");
        assertEquals("Screen: none", Game.run("key e"));
    }

    @Test
    void menuKeyOpensNothingWithoutAWorld() {
        // After leaving the world, the key press still gets ticked but opens no screen.
        Game.run("leave", "key r");
        assertEquals("Ticked 1; screen: none", Game.run("tick"));
    }

    @Test
    void modInfoComesFromTheProperties() {
        // Each value is compared with what the properties supply. For the version, the test only
        // checks that it is not empty.
        assertEquals(ToggleEnchantments.MOD_ID, HandlerBase.ID);
        assertEquals("Toggle Enchantments", HandlerBase.NAME);
        assertEquals("javafml", HandlerBase.LOADER);
        assertFalse(HandlerBase.VERSION.isEmpty());
    }
}
