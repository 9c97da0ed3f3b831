package com.ralriro.togenc.network;

import com.ralriro.togenc.network.common.FixNegativeEnchantmentsSP;
import com.ralriro.togenc.network.common.UpdateEnchantmentsSP;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Registers the server receivers for both packets, and sends packets from the client.
 */
public class ServerNetworking {
    public static void init() {
        // Each packet is decoded from the buffer and handled for the sending player.
        ServerPlayNetworking.registerGlobalReceiver(UpdateEnchantmentsSP.message,
                (server, player, handler, buf, responseSender) -> new UpdateEnchantmentsSP(buf).handle(player)
        );
        ServerPlayNetworking.registerGlobalReceiver(FixNegativeEnchantmentsSP.message,
                (server, player, handler, buf, responseSender) -> new FixNegativeEnchantmentsSP(buf).handle(player)
        );
    }

    /**
     * Uses the client networking API, so this can only be called on the client side.
     */
    public static void sendToServer(class_2960 identifier, class_2540 packet) {
        ClientPlayNetworking.send(identifier, packet);
    }
}
