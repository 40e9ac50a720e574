// Stand-in for Minecraft's DoubleNBT: a double tag.
package net.minecraft.nbt;

public class DoubleNBT extends NumberNBT {
    private DoubleNBT(double value) {
        super(value, "d", 6);
    }

    public static DoubleNBT func_229684_a_(double value) {
        return new DoubleNBT(value);
    }
}
