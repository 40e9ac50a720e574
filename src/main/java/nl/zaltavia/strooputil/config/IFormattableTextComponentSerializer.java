/*
 * Saves a formattable text component as the string from the text component serializer and rebuilds
 * it with the matching read call.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;

import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class IFormattableTextComponentSerializer implements TypeSerializer<IFormattableTextComponent>
{
    @Override
    public IFormattableTextComponent deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // The read call already returns the formattable type, so no cast is needed to match this
        // serializer's type.
        return ITextComponent.Serializer.func_240643_a_(node.getString());

    }

    @Override
    public void serialize(final Type type, final IFormattableTextComponent obj, final ConfigurationNode node) throws SerializationException
    {
        // TextComponentSerializer uses the same write and read calls, so text written by either
        // serializer can be read by the other.
        node.set(ITextComponent.Serializer.func_150696_a(obj));
    }
}
