// Stand-in for Fabric API's ClientPlayNetworking: sends a packet to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        // Delivered at once here, not sent over a connection.
        ServerPlayNetworking.receive(channel, class_310.method_1551().serverPlayer, buf);
    }
}
