/*
 * Saves a text component as the string from the text component serializer and rebuilds it with the
 * matching read call.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;

import net.minecraft.util.text.ITextComponent;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class TextComponentSerializer implements TypeSerializer<ITextComponent>
{
    @Override
    public ITextComponent deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // The read call returns a formattable component, which this method hands back as the wider
        // ITextComponent type.
        return ITextComponent.Serializer.func_240643_a_(node.getString());
    }

    @Override
    public void serialize(final Type type, final ITextComponent obj, final ConfigurationNode node) throws SerializationException
    {
        node.set(ITextComponent.Serializer.func_150696_a(obj));
    }
}
