/*
 * Stores a Duration as its ISO-8601 text, the form that both parse and toString use, so a value
 * round-trips unchanged.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;
import java.time.Duration;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class DurationSerializer implements TypeSerializer<Duration>
{
    @Override
    public Duration deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // For example, PT1M30S reads back as 90 seconds; text not in that form makes parse throw
        // DateTimeParseException.
        return  Duration.parse(node.getString());
    }

    @Override
    public void serialize(final Type type, final Duration obj, final ConfigurationNode node) throws SerializationException
    {
        node.set(obj.toString());
    }
}
