// Stand-in for Fabric API's ClientPlayNetworking: sends a packet from the client to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        throw new UnsupportedOperationException("No intermediary client to send " + channel + " from yet");
    }
}
