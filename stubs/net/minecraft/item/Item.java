// Stand-in for Minecraft's Item: an item type, known by its registry name.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item {
    private final ResourceLocation registryName;

    public Item(String id) {
        registryName = new ResourceLocation(id);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public String toString() {
        return registryName.toString();
    }
}
