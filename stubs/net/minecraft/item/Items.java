// Stand-in for Minecraft's Items: the vanilla items the code names.
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = new Item("air");
    public static final Item field_221574_b = new Item("stone");
    public static final Item field_221582_j = new Item("dirt");
    public static final Item field_151048_u = new Item("diamond_sword");
    public static final Item field_151027_R = new Item("leather_chestplate");
}
