// Stand-in for Minecraft's INBT: a tag; toString gives its SNBT text.
package net.minecraft.nbt;

public interface INBT {
    byte func_74732_a();

    default String func_150285_a_() {
        return toString();
    }

    default INBT func_74737_b() {
        return this;
    }
}
