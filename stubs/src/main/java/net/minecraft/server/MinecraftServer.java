// Stand-in for Minecraft's integrated server: the server side of a one-player world.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final ServerPlayer player;

    public MinecraftServer(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
