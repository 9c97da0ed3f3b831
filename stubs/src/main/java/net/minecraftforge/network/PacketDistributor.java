// Stand-in for Forge's PacketDistributor: where a message goes; here only to the server.
package net.minecraftforge.network;

public enum PacketDistributor {
    /**
     * Only SERVER exists here, unlike Forge, which also has player and broadcast targets.
     */
    SERVER;

    public PacketTarget noArg() {
        return new PacketTarget(this);
    }

    public record PacketTarget(PacketDistributor direction) {
    }
}
