/*
 * Maps a potion Effect to and from its Forge registry name as text.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;

import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class EffectSerializer implements TypeSerializer<Effect>
{
    @Override
    public Effect deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // The text becomes a ResourceLocation that is looked up in the POTIONS registry; text
        // without a namespace is read under the minecraft namespace.
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation(node.getString()));
    }

    @Override
    public void serialize(final Type type, final Effect obj, final ConfigurationNode node) throws SerializationException
    {
        // Writes the registry name in namespace:path form, which deserialize can read back through
        // the same registry.
        node.set(obj.getRegistryName().toString());
    }
}
