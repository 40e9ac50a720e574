// Stand-in for Minecraft's Potion: a potion type, known by its registry name.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class Potion {
    private final ResourceLocation registryName;

    public Potion(String id) {
        registryName = new ResourceLocation(id);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
