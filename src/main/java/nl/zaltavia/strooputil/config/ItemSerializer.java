/*
 * Turns an Item into a string id and back, leaving both conversions to ItemHelper.
 */
package nl.zaltavia.strooputil.config;

import java.lang.reflect.Type;

import net.minecraft.item.Item;

import nl.zaltavia.strooputil.items.ItemHelper;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class ItemSerializer implements TypeSerializer<Item>
{
    @Override
    public Item deserialize(final Type type, final ConfigurationNode node) throws SerializationException
    {
        // Whatever ItemHelper.getType returns for the stored text is passed on unchanged.
        return ItemHelper.getType(node.getString());
    }

    @Override
    public void serialize(final Type type, final Item obj, final ConfigurationNode node) throws SerializationException
    {
        // Writes the id from ItemHelper.getItemId, which deserialize passes back to
        // ItemHelper.getType.
        node.set(ItemHelper.getItemId(obj));
    }
}
