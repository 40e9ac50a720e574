// Stand-in for Minecraft's FloatNBT: a float tag.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    private FloatNBT(float value) {
        super(value, "f", 5);
    }

    public static FloatNBT func_229689_a_(float value) {
        return new FloatNBT(value);
    }
}
