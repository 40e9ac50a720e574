// Stand-in for Minecraft's Effect: a status effect, known by its registry name.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class Effect {
    private final ResourceLocation registryName;

    public Effect(String id) {
        registryName = new ResourceLocation(id);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
