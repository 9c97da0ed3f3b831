// Stand-in for Fabric API's ServerPlayNetworking: the server's packet receivers by channel id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Hands a packet that reached the server to its receiver; one with no receiver is dropped. The
     * integrated server runs on this thread here, so work handed to it runs at once.
     */
    public static void receive(class_2960 channel, class_3222 player, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null)
            handler.receive(Runnable::run, player, null, buf, null);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(Executor server, class_3222 player, Object handler, class_2540 buf, Object responseSender);
    }
}
