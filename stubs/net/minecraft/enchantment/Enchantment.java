// Stand-in for Minecraft's Enchantment: an enchantment, known by its registry name.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private final ResourceLocation registryName;

    public Enchantment(String id) {
        registryName = new ResourceLocation(id);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
