// Stand-in for Forge's CustomPayloadEvent: the context a received message is handled in.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * The integrated server runs on the same thread here, so the work runs at once.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * Nothing waits on the answer in one-player play, so it is not kept.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
