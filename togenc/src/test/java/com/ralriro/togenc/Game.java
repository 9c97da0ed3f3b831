package com.ralriro.togenc;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * The one stand-in game the tests drive, loaded once as the start loads it, in a folder of its own.
 */
final class Game {
    static final Path DIR;
    static final Main GAME;

    static {
        try {
            // A new temporary folder is made each time the class loads, so config files from
            // earlier runs are never read.
            DIR = Files.createTempDirectory("togenc");
            GAME = new Main(DIR);
        } catch (Exception e) {
            // Wrapping makes a failed start fail class initialisation, and later uses of Game then
            // throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Types each command in turn and returns what the last one printed.
     */
    static String run(String... commands) {
        // With no commands, the result is the empty string.
        String out = "";
        for (String command : commands)
            out = GAME.execute(command);
        return out;
    }

    static String frame() {
        return String.join("\n", GAME.frame());
    }

    static ItemStack serverStack(EquipmentSlot slot) {
        return GAME.minecraft.getSingleplayerServer().getPlayer().getItemBySlot(slot);
    }
}
