// Stand-in for Minecraft's StringNBT: a string tag, written quoted and escaped.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String value;

    private StringNBT(String value) {
        this.value = value;
    }

    public static StringNBT func_229705_a_(String value) {
        return new StringNBT(value);
    }

    /**
     * Always uses double quotes, unlike Minecraft, which switches to single quotes when a double
     * quote comes first.
     */
    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public byte func_74732_a() {
        return 8;
    }

    public String func_150285_a_() {
        return value;
    }

    public String toString() {
        return quote(value);
    }

    public boolean equals(Object o) {
        return o instanceof StringNBT && value.equals(((StringNBT) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
