/*
 * Stores an NBT compound as its text form and parses that text back into a compound.
 */
package nl.zaltavia.strooputil.config;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Type;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class NBTSerializer implements TypeSerializer<CompoundNBT> {
    @Override
    public CompoundNBT deserialize(final Type type, final ConfigurationNode node) throws SerializationException {
        try {
            return JsonToNBT.func_180713_a(node.getString());

        } catch (CommandSyntaxException e) {
            // A parse failure is wrapped in an unchecked RuntimeException instead of
            // SerializationException, so callers that catch only SerializationException will not
            // catch it.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void serialize(final Type type, final CompoundNBT obj, final ConfigurationNode node) throws SerializationException {
        // The compound's toString output is the text the read side parses.
        node.set(obj.toString());
    }
}
