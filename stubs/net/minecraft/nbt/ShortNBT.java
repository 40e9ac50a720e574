// Stand-in for Minecraft's ShortNBT: a short tag.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    private ShortNBT(short value) {
        super(value, "s", 2);
    }

    public static ShortNBT func_229701_a_(short value) {
        return new ShortNBT(value);
    }
}
