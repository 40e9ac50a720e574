// Stand-in for Minecraft's SPlayerPositionLookPacket: only its flags of relative values.
package net.minecraft.network.play.server;

public class SPlayerPositionLookPacket {
    public enum Flags {
        X, Y, Z, Y_ROT, X_ROT
    }
}
