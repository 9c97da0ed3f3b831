/*
 * Plays the mod through typed game commands to check its two hooks into the game. One hook marks a
 * switched-off enchantment in the tooltip; the other makes the same enchantment read as level 0
 * and drop out of the enchantment listing. Each test gives a sword with sharpness 5 and unbreaking
 * 3, opens the menu, and toggles the first row.
 */
package com.ralriro.togenc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MixinTest {
    /**
     * Running join after every test means the next test begins from a new join rather than from
     * this test's toggled sword.
     */
    @AfterEach
    void close() {
        Game.run("join");
    }

    @Test
    void switchedOffEnchantmentIsMarkedInTheTooltip() {
        // Key r only opens the screen on the next tick, so the tick has to come before the click.
        // The point 150,80 lands on the first row, which holds Sharpness.
        Game.run("give mainhand diamond_sword sharpness=5 unbreaking=3", "key r", "tick", "click 150 80");
        assertEquals("Diamond Sword\n<gray>Sharpness V <red>(Disabled)</red></gray>\n<gray>Unbreaking III</gray>", Game.run("tooltip mainhand"));
    }

    @Test
    void switchedOffEnchantmentGivesNoEffect() {
        Game.run("give mainhand diamond_sword sharpness=5 unbreaking=3", "key r", "tick", "click 150 80");
        // The level lookup reads 0 for the switched-off sharpness. The full listing leaves it out,
        // so only unbreaking 3 remains.
        assertEquals("sharpness on mainhand: level 0", Game.run("level mainhand sharpness"));
        assertEquals("mainhand: minecraft:unbreaking 3", Game.run("level mainhand"));
    }

    @Test
    void switchedOnAgainShowsAndActsAsBefore() {
        // The tooltip is captured while both enchantments are on. The two clicks on the same row
        // then switch Sharpness off and back on, so both the tooltip and the level must match the
        // untouched item.
        Game.run("give mainhand diamond_sword sharpness=5 unbreaking=3", "key r", "tick");
        String tooltip = Game.run("tooltip mainhand");
        Game.run("click 150 80", "click 150 80");
        assertEquals(tooltip, Game.run("tooltip mainhand"));
        assertEquals("sharpness on mainhand: level 5", Game.run("level mainhand sharpness"));
    }
}
