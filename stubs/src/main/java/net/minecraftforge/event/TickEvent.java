// Stand-in for Forge's TickEvent: posted every client tick.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
        public static class Post extends ClientTickEvent {
        }
    }
}
