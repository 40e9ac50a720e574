/*
 * Reads a Location from a single string of six comma-separated fields and writes it back with
 * Location's own toString.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;

import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

import nl.zaltavia.strooputil.models.Location;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class LocationSerializer implements TypeSerializer<Location>
{


    @Override
    public Location deserialize(final Type type, final ConfigurationNode node)
    {
        // Fields come in this order: one string, three doubles for the Vector3d, then two floats
        // for the Vector2f; for example "spawn,1.5,64,-2,90,0" gives spawn, (1.5, 64, -2) and (90,
        // 0).
        String[] split = node.getString().split(",");
        // Fewer than six fields throws ArrayIndexOutOfBoundsException, any extra fields are
        // ignored, and a non-numeric field throws NumberFormatException.
        return new Location(split[0], new Vector3d(Double.parseDouble(split[1]), Double.parseDouble(split[2]), Double.parseDouble(split[3])), new Vector2f(Float.parseFloat(split[4]), Float.parseFloat(split[5])));
    }

    @Override
    public void serialize(final Type type, final Location obj, final ConfigurationNode node) throws SerializationException
    {
        // A value can be read back only if Location.toString writes the same six-field comma
        // layout.
        node.set(obj.toString());
    }
}
