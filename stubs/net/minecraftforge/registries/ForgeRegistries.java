// Stand-in for Forge's ForgeRegistries: item, effect and potion registries holding the entries the code names.
package net.minecraftforge.registries;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

/**
 * These registries hold only the listed entries and take register calls at any time; Forge's are
 * filled during loading and then locked.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = of(Item::getRegistryName, Items.field_190931_a, Items.field_221574_b,
            Items.field_221582_j, Items.field_151048_u, Items.field_151027_R, PixelmonItems.pixelmon_sprite, PixelmonItems.ui_element);
    public static final IForgeRegistry<Effect> POTIONS = of(Effect::getRegistryName, new Effect("speed"), new Effect("regeneration"));
    public static final IForgeRegistry<Potion> POTION_TYPES = of(Potion::getRegistryName, new Potion("swiftness"), new Potion("healing"));

    @SafeVarargs
    private static <V> IForgeRegistry<V> of(Function<V, ResourceLocation> name, V... values) {
        Map<ResourceLocation, V> map = new LinkedHashMap<>();
        IForgeRegistry<V> registry = new IForgeRegistry<V>() {
            public V getValue(ResourceLocation key) {
                return map.get(key);
            }

            public Set<ResourceLocation> getKeys() {
                return map.keySet();
            }

            public void register(V value) {
                map.put(name.apply(value), value);
            }
        };
        for (V value : values) {
            registry.register(value);
        }
        return registry;
    }
}
