/*
 * Stores a Date as its epoch-millisecond long and reads that long back into a Date.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;
import java.util.Date;

import javax.annotation.Nullable;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class DateTypeSerializer implements TypeSerializer<Date>
{
    @Override
    public Date deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // A virtual node holds no stored value, so reading yields null instead of a Date at
        // millisecond zero.
        if(!node.virtual()) {
            return new Date(node.getLong());
        }
        return null;
    }

    @Override
    public void serialize(final Type type, @Nullable final Date obj, final ConfigurationNode node) throws SerializationException
    {
        // A null Date is skipped and leaves the node as it was.
        if(obj != null) {
            node.set(obj.getTime());
        }
    }
}
