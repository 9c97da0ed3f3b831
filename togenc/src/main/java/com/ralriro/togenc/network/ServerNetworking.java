/*
 * Wires the mod's client-to-server packets. `init` registers server-side Fabric receivers for the
 * enchantment toggle and for the negative-level fix, and it also registers `UpdateEnchantmentSP`
 * on a named `SimpleChannel`. The two `sendToServer` overloads match these two paths: one sends an
 * identifier plus a buffer, the other sends a message object over the channel.
 */
package com.ralriro.togenc.network;

import com.ralriro.togenc.network.common.FixNegativeEnchantmentsSP;
import com.ralriro.togenc.network.common.UpdateEnchantmentsSP;
import com.ralriro.togenc.network.server.UpdateEnchantmentSP;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.resources.Identifier;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ServerNetworking {
    /**
     * The channel is named `togenc:main`.
     */
    public static final SimpleChannel CHANNEL = ChannelBuilder.named(Identifier.fromNamespaceAndPath("togenc", "main")).simpleChannel();

    public static void init() {
        // Each packet is decoded from the buffer on the network thread and handled for the sending
        // player on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(UpdateEnchantmentsSP.message,
                (server, player, handler, buf, responseSender) -> {
                    // Decoding here means the deferred task captures only the packet object, not
                    // the buffer.
                    UpdateEnchantmentsSP packet = new UpdateEnchantmentsSP(buf);
                    server.execute(() -> packet.handle(player));
                }
        );
        ServerPlayNetworking.registerGlobalReceiver(FixNegativeEnchantmentsSP.message,
                (server, player, handler, buf, responseSender) -> {
                    FixNegativeEnchantmentsSP packet = new FixNegativeEnchantmentsSP(buf);
                    server.execute(() -> packet.handle(player));
                }
        );
        // Unlike the two receivers above, this message is handled directly on the network thread,
        // with no hand-off to the server thread.
        CHANNEL.messageBuilder(UpdateEnchantmentSP.class)
                .encoder(UpdateEnchantmentSP::toBytes)
                .decoder(UpdateEnchantmentSP::new)
                .consumerNetworkThread(UpdateEnchantmentSP::handle)
                .add();
    }

    /**
     * Used by the static `send()` helpers of the packets. The identifier has to match one
     * registered in `init`, or the server has no receiver for it.
     */
    public static void sendToServer(class_2960 identifier, class_2540 packet) {
        ClientPlayNetworking.send(identifier, packet);
    }

    /**
     * Goes through `CHANNEL`; the message class needs a registration like the one for
     * `UpdateEnchantmentSP` in `init`.
     */
    public static void sendToServer(Object message) {
        CHANNEL.send(message, PacketDistributor.SERVER.noArg());
    }
}
