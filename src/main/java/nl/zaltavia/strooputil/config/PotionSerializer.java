/*
 * Maps a Potion to and from its Forge registry name as text, in the same way as EffectSerializer
 * but against the POTION_TYPES registry.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class PotionSerializer implements TypeSerializer<Potion>
{
    @Override
    public Potion deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // Text without a namespace is looked up under the minecraft namespace.
        return ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation(node.getString()));
    }

    @Override
    public void serialize(final Type type, final Potion obj, final ConfigurationNode node) throws SerializationException
    {
        // Writes the namespace:path form of the registry name, so the same registry lookup finds
        // the potion again.
        node.set(obj.getRegistryName().toString());
    }
}
