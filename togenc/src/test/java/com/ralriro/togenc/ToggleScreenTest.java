/*
 * Plays the toggle menu through typed game commands and reads the drawn frame and the server's
 * copy of the item. Frame lines hold positions and colours. Rows start at y 79 and are 12 pixels
 * apart. The hovered row is drawn in #FCFC7E, a switched-off row in #675D49, a curse in #FF5555
 * and a blacklisted row in #404040. Tests cover row order and selection, scrolling, the
 * server-side disabled set surviving a relog, config rules that block toggling, and the server
 * refusing bad indices.
 */
package com.ralriro.togenc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralriro.togenc.handler.HandlerConfig;
import com.ralriro.togenc.network.server.UpdateEnchantmentSP;
import com.ralriro.togenc.registry.RegistryDataComponent;

import java.nio.file.Files;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ToggleScreenTest {
    /**
     * The enchantments are given in the order sharpness, unbreaking, fire aspect, which differs
     * from the order the menu shows them in.
     */
    static final String SWORD = "give mainhand diamond_sword sharpness=5 unbreaking=3 fire_aspect=2";

    @AfterEach
    void close() {
        Game.run("join");
        // COMMON is reset because some tests call init, which replaces it with values from a
        // config file.
        HandlerConfig.COMMON = new HandlerConfig.Common();
    }

    /**
     * This reads the item on the server side, where toggles land. When nothing is switched off the
     * result is null rather than an empty set.
     */
    static Set<Identifier> disabled(EquipmentSlot slot) {
        return Game.serverStack(slot).get(RegistryDataComponent.DISABLED_ENCHANTS.get());
    }

    @Test
    void screenShowsSlotsAndEnchantmentsInTooltipOrder() {
        // Hovering at 150,80 highlights the first row. That row is Sharpness, followed by Fire
        // Aspect and then Unbreaking, which is tooltip order rather than the order given. The
        // tooltip is drawn last.
        Game.run(SWORD, "key r", "tick", "move 150 80");
        String frame = Game.frame();
        assertTrue(frame.contains("text 146,79 #FCFC7E Sharpness V\n"), frame);
        assertTrue(frame.indexOf("Sharpness V") < frame.indexOf("Fire Aspect II") && frame.indexOf("Fire Aspect II") < frame.indexOf("Unbreaking III"), frame);
        assertTrue(frame.contains("blit 121,78 16x16 minecraft:textures/gui/sprites/container/slot/helmet.png\n"), frame);
        assertTrue(frame.contains("item 121,188 minecraft:diamond_sword (enchanted)"), frame);
        assertTrue(frame.endsWith("tooltip 150,80 <aqua>Click to disable</aqua>"), frame);
    }

    @Test
    void clickingAnotherEnchantedItemSelectsIt() {
        // Only the sword's enchantments are shown at first. Clicking the helmet slot at 125,80
        // selects the helmet and shows its Protection IV in the first row.
        Game.run(SWORD, "give head diamond_helmet protection=4", "key r", "tick");
        assertFalse(Game.frame().contains("Protection IV"));
        Game.run("click 125 80");
        assertTrue(Game.frame().contains("text 146,79 #FCFC7E Protection IV"));
    }

    @Test
    void wheelScrollsAListLongerThanTwelve() {
        // There are fourteen enchantments and twelve visible rows, with the curses first in red. A
        // scroll of -5 asks for more than the list allows: afterwards the third row, Sharpness, is
        // at the top, and the fourteenth, Fire Aspect, is at y 211 = 79 + 11 × 12, so the offset
        // stopped at 2.
        Game.run("give mainhand book binding_curse=1 vanishing_curse=1 sharpness=5 smite=5 protection=4 fire_protection=4 feather_falling=4 "
                + "respiration=3 thorns=3 efficiency=5 fortune=3 looting=3 knockback=2 fire_aspect=2", "key r", "tick");
        assertTrue(Game.frame().contains("text 146,79 #FF5555 Curse of Binding"));
        assertFalse(Game.frame().contains("Fire Aspect II"));
        Game.run("scroll -5");
        String frame = Game.frame();
        assertTrue(frame.contains("text 146,79 #FCFC7E Sharpness V") && frame.contains("text 146,211 #FCFC7E Fire Aspect II"), frame);
    }

    @Test
    void clickTogglesOnTheServerAndTheSetSurvivesRelog() {
        // After the click, the server's set holds sharpness and the row turns #675D49. The relog
        // runs between closing and reopening the menu. A second click empties the set, which
        // removes the component.
        Game.run(SWORD, "key r", "tick", "click 150 80");
        assertEquals(Set.of(Identifier.parse("sharpness")), disabled(EquipmentSlot.MAINHAND));
        assertTrue(Game.frame().contains("text 146,79 #675D49 Sharpness V"));
        assertTrue(Game.frame().endsWith("<green>Click to enable</green>"));
        Game.run("key r", "relog", "key r", "tick");
        assertEquals(Set.of(Identifier.parse("sharpness")), disabled(EquipmentSlot.MAINHAND));
        Game.run("click 150 80");
        assertNull(disabled(EquipmentSlot.MAINHAND));
    }

    @Test
    void blacklistedAndCursedRowsFollowTheConfigFile() throws Exception {
        // With curses blocked and unbreaking blacklisted, clicks on both rows are refused, so the
        // server set stays null. Once the file allows curses and init reads it again, the same
        // first-row click switches Curse of Binding off.
        Files.writeString(FMLPaths.CONFIGDIR.get().resolve("toggle_enchantments_common.json"), "{\"allowToggleCurses\": false, \"blackList\": [\"minecraft:unbreaking\"]}");
        HandlerConfig.init(FMLPaths.CONFIGDIR.get().toFile());
        Game.run("give mainhand diamond_sword binding_curse=1 unbreaking=3", "key r", "tick", "click 150 80");
        assertTrue(Game.frame().contains("text 146,79 #FF5555 Curse of Binding") && Game.frame().endsWith("<red>Curses cannot be toggled</red>"));
        Game.run("click 150 92");
        assertTrue(Game.frame().contains("text 146,91 #404040 Unbreaking III") && Game.frame().endsWith("<dark_gray>Blacklisted: cannot be toggled</dark_gray>"));
        assertNull(disabled(EquipmentSlot.MAINHAND));

        Files.writeString(FMLPaths.CONFIGDIR.get().resolve("toggle_enchantments_common.json"), "{\"allowToggleCurses\": true, \"blackList\": []}");
        HandlerConfig.init(FMLPaths.CONFIGDIR.get().toFile());
        Game.run("click 150 80");
        assertEquals(Set.of(Identifier.parse("binding_curse")), disabled(EquipmentSlot.MAINHAND));
    }

    @Test
    void serverDropsAnIndexOutOfRangeOrAnEmptySlot() {
        Game.run(SWORD);
        var sharpness = Bootstrap.REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).get(Identifier.parse("sharpness")).orElseThrow();
        // The indices 6 and -1 lie outside the accepted range. The last check expects index 0 to
        // address the head slot, which is empty, and that slot stays empty.
        UpdateEnchantmentSP.send(6, sharpness);
        UpdateEnchantmentSP.send(-1, sharpness);
        UpdateEnchantmentSP.send(0, sharpness);
        assertNull(disabled(EquipmentSlot.MAINHAND));
        assertTrue(Game.serverStack(EquipmentSlot.HEAD).isEmpty());
    }
}
