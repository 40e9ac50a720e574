/*
 * Stores an Instant as a long count of milliseconds since the epoch.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;
import java.time.Instant;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class InstantSerializer implements TypeSerializer<Instant>
{


    @Override
    public Instant deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // For example, 1500 reads back as an instant 1.5 seconds after the epoch.
        return Instant.ofEpochMilli(node.getLong());
    }

    @Override
    public void serialize(final Type type, final Instant obj, final ConfigurationNode node) throws SerializationException
    {
        // toEpochMilli drops anything below a millisecond, so that detail is lost after a write
        // followed by a read.
        node.set(obj.toEpochMilli());
    }
}
