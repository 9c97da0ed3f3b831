// Stand-in for Minecraft's client: the player and level in play, the open screen and the key mappings.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class Minecraft {
    public static final int WIDTH = 400;
    public static final int HEIGHT = 300;
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public LocalPlayer player;
    public Level level;
    public Screen screen;
    private MinecraftServer server;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null)
            screen.init(WIDTH, HEIGHT);
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    /**
     * Joins a one-player world: the client player, its level and the integrated server; null leaves it.
     */
    public void setLevel(Level level, LocalPlayer player, MinecraftServer server) {
        this.level = level;
        this.player = player;
        this.server = server;
    }
}
