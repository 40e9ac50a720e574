// Stand-in for Minecraft's ByteNBT: a byte tag.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private ByteNBT(byte value) {
        super(value, "b", 1);
    }

    public static ByteNBT func_229671_a_(byte value) {
        return new ByteNBT(value);
    }
}
