/*
 * Reads a list from a named child of a configuration node, giving back an empty list when that
 * child is absent.
 */
package nl.zaltavia.strooputil.config;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;

public class ConfigUtil
{
    public static <T> List<T> getList(ConfigurationNode config, String node, Class clazz)
    {
        // A new list is returned on every call; if getList throws, nothing has been added yet, so
        // the caller still gets an empty list rather than null.
        List<T> result = new ArrayList<>();
        if(!config.node(node).virtual())
        {
            try
            {
                result.addAll(config.node(node).getList(clazz));
            }
            catch (SerializationException e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }
}
