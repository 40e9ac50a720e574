// Stand-in for Minecraft's LongNBT: a long tag.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    private LongNBT(long value) {
        super(value, "L", 4);
    }

    public static LongNBT func_229698_a_(long value) {
        return new LongNBT(value);
    }
}
