/*
 * Stores a LocalDate as ISO text in year-month-day form and parses that text back.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;
import java.time.LocalDate;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class LocalDateSerializer implements TypeSerializer<LocalDate>
{
    @Override
    public LocalDate deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // Text not in yyyy-MM-dd form makes parse throw DateTimeParseException, which is unchecked
        // and passes straight through.
        return LocalDate.parse(node.getString());
    }

    @Override
    public void serialize(final Type type, final LocalDate obj, final ConfigurationNode node) throws SerializationException
    {
        // toString writes the same ISO form that parse expects.
        node.set(obj.toString());
    }
}
