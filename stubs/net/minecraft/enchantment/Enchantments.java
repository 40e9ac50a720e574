// Stand-in for Minecraft's Enchantments: the vanilla enchantments the code names.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_185307_s = new Enchantment("unbreaking");
}
