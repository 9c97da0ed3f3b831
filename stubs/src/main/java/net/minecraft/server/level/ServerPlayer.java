// Stand-in for Minecraft's ServerPlayer: the server's player; in one-player play it shares the client player's inventory.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /**
     * Unlike the game's player, this one takes the inventory it is given, so client and server can
     * share it.
     */
    public ServerPlayer(Level level, Inventory inventory) {
        super(level, inventory);
    }
}
