/*
 * Stores an ItemStack as the text form of its NBT compound and rebuilds it by parsing that text
 * back into a compound.
 */
package nl.zaltavia.strooputil.config;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Type;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;

import org.spongepowered.configurate.ConfigurationNode;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializer;

public class ItemStackSerializer implements TypeSerializer<ItemStack> {
    @Override
    public ItemStack deserialize(final Type type, final ConfigurationNode node) throws SerializationException {
        String nbtString = node.getString();
        // Declared before the try so the parsed compound can still be used after the try block.
        CompoundNBT nbt = null;
        try {
            // If the text does not parse, the error is thrown as a SerializationException.
            nbt = JsonToNBT.func_180713_a(nbtString);
        } catch (CommandSyntaxException e) {
            throw new SerializationException(e);
        }
        // The parsed compound goes to ItemStack's static factory, which builds the stack from it.
        return ItemStack.func_199557_a(nbt);
    }

    @Override
    public void serialize(final Type type, final ItemStack obj, final ConfigurationNode node) throws SerializationException {
        // The compound's toString gives text in the format JsonToNBT parses, so the write side and
        // the read side share one format.
        node.set(obj.serializeNBT().toString());
    }
}
