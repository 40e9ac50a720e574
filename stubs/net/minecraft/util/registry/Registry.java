// Stand-in for Minecraft's Registry: here only the item registry, giving an item's id.
package net.minecraft.util.registry;

import java.util.function.Function;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Registry<T> {
    public static final Registry<Item> field_212630_s = new Registry<>(Item::getRegistryName);
    private final Function<T, ResourceLocation> key;

    private Registry(Function<T, ResourceLocation> key) {
        this.key = key;
    }

    public ResourceLocation func_177774_c(T value) {
        return key.apply(value);
    }
}
