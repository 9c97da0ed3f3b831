/*
 * Drives the screen, the packet classes and the Cloth config screen directly against hand-built
 * objects instead of typed commands. Before each test the config is reset and a fresh sword
 * holding sharpness 5 is placed in an inventory that two player objects share. Each test then
 * reads back the levels the handlers left in the sword's "Enchantments", "Default" and "Shadow"
 * entries. Switching an enchantment off writes -1 as its level and keeps 5 as the default. The fix
 * packet writes 5 back or writes -1 again, depending on which of two types the player's field_7512
 * holds.
 */
package com.ralriro.togenc;

import static org.junit.jupiter.api.Assertions.*;

import com.ralriro.togenc.client.screen.ToggleEnchantmentsScreen;
import com.ralriro.togenc.handler.HandlerClothConfig;
import com.ralriro.togenc.handler.HandlerConfig;
import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.network.common.FixEnchantmentSP;
import com.ralriro.togenc.network.common.FixNegativeEnchantmentsSP;
import com.ralriro.togenc.network.common.UpdateEnchantmentSP;
import com.ralriro.togenc.registry.RegistryDataComponent;

import java.util.List;
import java.util.Set;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The other-version classes through their own calls, on the intermediary stand-in.
class OtherVersionsTest {
    static final class_2960 SHARPNESS_ID = new class_2960("minecraft", "sharpness");
    static final class_1887 SHARPNESS = class_7923.field_41176.method_10223(SHARPNESS_ID);
    /**
     * Set in join to the second player object, which the packet handlers below are called with.
     */
    class_3222 player;
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an untouched
     * sword.
     */
    class_1799 sword = new class_1799(new class_1792("diamond_sword"), 1);

    // The mod loaded as the start loads it, so ServerNetworking.init() has run.
    @BeforeAll
    static void load() {
        Game.run("join");
    }

    // A client player and the integrated server's player sharing one inventory, a sharpness 5 sword in the main hand.
    @BeforeEach
    void join() {
        // Resetting COMMON here stops a blacklist or curse setting left by an earlier test from
        // blocking the sharpness row.
        HandlerConfig.COMMON = new HandlerConfig.Common();
        class_1661 inventory = new class_1661();
        class_310 client = class_310.method_1551();
        // Both players wrap the same inventory object, so a change a handler makes through one
        // player is the change the screen sees through the other.
        client.field_1724 = new class_1657(inventory);
        client.serverPlayer = player = new class_3222(inventory);
        HandlerToggleEnchantments.addNbtList(sword, "Enchantments", SHARPNESS, 5);
        inventory.field_7547.set(0, sword);
    }

    /**
     * This reads the lvl of sharpness in the named list. If that entry is missing it throws, which
     * is why the out-of-range test checks the entry for null directly.
     */
    int level(String list) {
        return HandlerToggleEnchantments.getNbtFromItem(sword, list, SHARPNESS).method_10550("lvl");
    }

    // Renders the open screen with the mouse on its first row, then clicks there.
    class_332 clickFirstRow() {
        // The frame is drawn before the click because, as ButtonWidget's note says, the screen
        // places its click areas while it draws. The context is returned so callers can inspect
        // what was drawn.
        class_437 screen = class_310.method_1551().field_1755;
        class_332 context = new class_332();
        screen.method_25394(context, 160, 65, 0);
        screen.method_25402(160, 65, 0);
        return context;
    }

    @Test
    void screenRowClickTogglesTagThroughNetworking() {
        class_310.method_1551().method_1507(new ToggleEnchantmentsScreen());
        // The handlers change this same tag in place, so the assertions below can keep reading it
        // without looking it up again.
        class_2487 tag = sword.method_7921().method_10602(0);

        // The first click writes -1 into lvl and lvl1 and keeps 5 in defaultLvl. The second click
        // copies 5 back into both.
        assertTrue(clickFirstRow().drawn.contains("tooltip 160 65 screen.togenc.disabled.tooltip (field_1075)"));
        assertEquals("{id=minecraft:sharpness, lvl=-1, defaultLvl=5, lvl1=-1}", tag.toString());
        clickFirstRow();
        assertEquals("{id=minecraft:sharpness, lvl=5, defaultLvl=5, lvl1=5}", tag.toString());

        clickFirstRow(); // off again, for the fix packet
        // With field_7512 holding the first type, the fix packet restores the stored level of 5.
        // With the second type, it writes the switched-off -1 again.
        player.field_7512 = new class_1703();
        FixNegativeEnchantmentsSP.send();
        assertEquals(5, tag.method_10550("lvl"));
        player.field_7512 = new class_1723();
        FixNegativeEnchantmentsSP.send();
        assertEquals(-1, tag.method_10550("lvl"));

        // Pressing R while the screen is open closes it, so no screen remains.
        class_310.method_1551().field_1755.method_25404(GLFW.GLFW_KEY_R, 0, 0);
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void screenKeepsItsButtonsAcrossFrames() {
        // Twelve enchantments bring the scroll button; a worn helmet brings a slot button.
        for (int i = 0; i < 11; i++) {
            class_2960 id = new class_2960("test", "enchantment" + i);
            // putIfAbsent keeps an id that is already registered, so running the test again in the
            // same JVM reuses those enchantments instead of replacing them.
            class_7923.field_41176.putIfAbsent(id, new class_1887(1, false));
            HandlerToggleEnchantments.addNbtList(sword, "Enchantments", class_7923.field_41176.method_10223(id), 1);
        }
        player.method_31548().field_7548.set(3, new class_1799(new class_1792("iron_helmet"), 1));
        class_310.method_1551().method_1507(new ToggleEnchantmentsScreen());
        class_437 screen = class_310.method_1551().field_1755;
        // Drawing three frames catches buttons that pile up. If each frame added buttons without
        // dropping the old ones, the count would grow past 3.
        for (int frame = 0; frame < 3; frame++)
            screen.method_25394(new class_332(), 160, 65, 0);
        // The helmet, the hovered row and the scroll bar.
        assertEquals(3, screen.method_25396().size());
        screen.method_25419();
    }

    @Test
    @SuppressWarnings("unchecked")
    void clothScreenSavesIntoCurrentConfig() {
        HandlerClothConfig handler = new HandlerClothConfig();
        // Reading the config file replaces COMMON; saving must reach the new one.
        HandlerConfig.COMMON = new HandlerConfig.Common();
        ClothConfigScreen screen = (ClothConfigScreen) handler.getConfigScreen(null, true);

        // The casts below expect the curse switch at index 0 and the blacklist at index 1.
        assertEquals(2, screen.entries.size());
        ((AbstractConfigListEntry<Boolean>) screen.entries.get(0)).value = true;
        ((AbstractConfigListEntry<List<String>>) screen.entries.get(1)).value = List.of("minecraft:sharpness");
        screen.saveAll();
        assertTrue(HandlerConfig.COMMON.allowToggleCurses);
        assertEquals(List.of("minecraft:sharpness"), HandlerConfig.COMMON.blackList);
        // With curses allowed and sharpness blacklisted, the click at 150,80 hits the first row,
        // Curse of Binding, and turns it off on the server. Sharpness sits on the second row at y
        // 91 in the blacklisted grey #404040.
        Game.run("give mainhand diamond_sword sharpness=5 binding_curse=1", "key r", "tick", "click 150 80");
        assertTrue(Game.frame().contains("text 146,91 #404040 Sharpness V"));
        assertEquals(Set.of(Identifier.parse("binding_curse")), Game.serverStack(EquipmentSlot.MAINHAND).get(RegistryDataComponent.DISABLED_ENCHANTS.get()));
        // This class has no AfterEach, so the test runs join itself to leave the game as the next
        // test expects.
        Game.run("join");
    }

    @Test
    void packetHandlersWorkOnServerItems() {
        // Index 4 is the main hand: the first toggle keeps the default and switches the level off.
        new UpdateEnchantmentSP(4, SHARPNESS_ID).handle(player);
        // The three values are the Enchantments, Default and Shadow levels: on the first toggle,
        // Default keeps 5 while the other two become -1.
        assertEquals(List.of(-1, 5, -1), List.of(level("Enchantments"), level("Default"), level("Shadow")));
        player.field_7512 = new class_1703();
        new FixEnchantmentSP().handle(player);
        assertEquals(5, level("Enchantments"));
        player.field_7512 = new class_1723();
        new FixEnchantmentSP().handle(player);
        assertEquals(-1, level("Enchantments"));
        // A second toggle of the same index copies 5 back into all three lists.
        new UpdateEnchantmentSP(4, SHARPNESS_ID).handle(player);
        assertEquals(List.of(5, 5, 5), List.of(level("Enchantments"), level("Default"), level("Shadow")));

        // Components: a helmet switched off in DEFAULT_LEVEL/SHADOW_LEVEL, and boots with leftover tracking only.
        class_6880<class_1887> sharpness = new class_6880<>(SHARPNESS);
        class_1799 helmet = new class_1799(new class_1792("iron_helmet"), 1), boots = new class_1799(new class_1792("iron_boots"), 1);
        HandlerToggleEnchantments.apply(class_9334.field_49633, helmet, builder -> builder.method_57547(sharpness, 5));
        for (class_1799 stack : List.of(helmet, boots)) {
            HandlerToggleEnchantments.apply(RegistryDataComponent.DEFAULT_LEVEL, stack, builder -> builder.method_57547(sharpness, 5));
            HandlerToggleEnchantments.apply(RegistryDataComponent.SHADOW_LEVEL, stack, builder -> builder.method_57547(sharpness, -1));
        }
        player.method_31548().field_7548.set(3, helmet);
        player.method_31548().field_7548.set(0, boots);
        var fix = new com.ralriro.togenc.network.server.FixEnchantmentSP(1);
        // field_7512 still holds the second type from above. So the helmet gets its shadow level
        // of -1 applied, and the boots lose both leftover tracking components.
        fix.handle(player);
        assertEquals(-1, class_1890.method_8225(sharpness, helmet));
        assertNull(boots.method_58694(RegistryDataComponent.DEFAULT_LEVEL));
        assertNull(boots.method_58694(RegistryDataComponent.SHADOW_LEVEL));
        // After field_7512 is switched to the first type, the same packet puts the helmet's
        // default level of 5 back.
        player.field_7512 = new class_1703();
        fix.handle(player);
        assertEquals(5, class_1890.method_8225(sharpness, helmet));
    }

    @Test
    void outOfRangeIndexIsDropped() {
        // Index 6 is refused, so sharpness keeps level 5 and no Default entry is created.
        new UpdateEnchantmentSP(6, SHARPNESS_ID).handle(player);
        assertEquals(5, level("Enchantments"));
        assertNull(HandlerToggleEnchantments.getNbtFromItem(sword, "Default", SHARPNESS));
    }
}
