// Stand-in for Minecraft's NumberNBT: the number tags, each holding a boxed value.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    private final Number value;
    private final String suffix;
    private final byte id;

    NumberNBT(Number value, String suffix, int id) {
        this.value = value;
        this.suffix = suffix;
        this.id = (byte) id;
    }

    public byte func_74732_a() {
        return id;
    }

    public int func_150287_d() {
        return value.intValue();
    }

    public short func_150289_e() {
        return value.shortValue();
    }

    public byte func_150290_f() {
        return value.byteValue();
    }

    public float func_150288_h() {
        return value.floatValue();
    }

    public double func_150286_g() {
        return value.doubleValue();
    }

    public String toString() {
        return value + suffix;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((NumberNBT) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
