/*
 * Reads and writes item identity, NBT values and lore on item stacks. Id lookups fall back to a
 * fixed value instead of failing. The three setNBT overloads each get the stack's tag, write one
 * key and set the tag back on the stack. Lore is kept as a list of serialized text JSON strings
 * under display/Lore. setLore writes that list; getLore and getTextLore parse it back into plain
 * strings or text components, skipping any line that fails to parse.
 */
package nl.zaltavia.strooputil.items;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.ResourceLocationException;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistries;

import nl.zaltavia.strooputil.text.TextHelper;

public class ItemHelper {
	public static String getItemId(ItemStack itemStack) {
		try {
			ResourceLocation resourcelocation = Registry.field_212630_s.func_177774_c(itemStack.func_77973_b());
			// If the lookup yields null, or itemStack is null, the resulting NullPointerException
			// is caught and "minecraft:air" is returned.
			return Objects.requireNonNull(resourcelocation.toString());
		} catch (NullPointerException e) {
			e.printStackTrace();
			return "minecraft:air";
		}
	}

	public static String getItemId(Item item) {
		try {
			ResourceLocation resourcelocation = Registry.field_212630_s.func_177774_c(item);
			return Objects.requireNonNull(resourcelocation.toString());
		} catch (NullPointerException e) {
			e.printStackTrace();
			return "minecraft:air";
		}
	}

	public static Item getType(String type) {
		// An id that is malformed or not found falls back to Items.field_221582_j.
		return getItemById(type).orElse(Items.field_221582_j);
	}

	public static Optional<Item> getItemById(String itemId) {
		// ResourceLocation rejects uppercase characters, so lowercasing lets "Minecraft:Stone"
		// resolve as "minecraft:stone". A null itemId throws here, outside the try.
		itemId = itemId.toLowerCase();
		try {
			return Optional.ofNullable(ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId)));
		} catch (ResourceLocationException ex) {
			// A syntactically invalid id gives an empty result rather than an exception.
			return Optional.empty();
		}
	}

	public static void setNBT(ItemStack stack,  String key, CompoundNBT value) {
		CompoundNBT tag = stack.func_196082_o();
		tag.func_218657_a(key, value);
		stack.func_77982_d(tag);
	}

	public static void setNBT(ItemStack stack, String key, String value){
		CompoundNBT tag = stack.func_196082_o();
		tag.func_74778_a(key, value);
		stack.func_77982_d(tag);
	}

	public static void setNBT(ItemStack stack, String key, int value){
		CompoundNBT tag = stack.func_196082_o();
		tag.func_74768_a(key, value);
		stack.func_77982_d(tag);
	}

	public static Optional<String> getNBT(ItemStack stack, String key) {
		CompoundNBT tag = stack.func_77978_p();
		// Returns early when the stack has no tag, so reading never gives the stack one, unlike
		// the setters.
		if (tag == null) return Optional.empty();
		if (!tag.func_74764_b(key)) return Optional.empty();
		INBT inbt = tag.func_74781_a(key);
		if (inbt == null) return Optional.empty();
		// Any tag type is returned as its string form, so an int value written by setNBT comes
		// back as text such as "5".
		return Optional.of(inbt.func_150285_a_());
	}

	public static List<String> getLore(ItemStack stack) {
		// Reads from a copy, so a stack without a tag is not given an empty one.
		CompoundNBT nbt = stack.func_77946_l().func_196082_o(); //copy stack and get tags
		CompoundNBT display = nbt.func_74775_l("display");  // get tags relevant to item display
		ListNBT listNBT = display.func_150295_c("Lore", 8); // get lore tags (type 8 = String)

		List<String> lore = new ArrayList<>();

		for (int j = 0; j < listNBT.size(); ++j) {
			String s = listNBT.func_150307_f(j);

			try {
				// An unparsable line is printed and skipped, so the result can be shorter than the
				// stored list.
				IFormattableTextComponent textComponent = ITextComponent.Serializer.func_240643_a_(s);
				if (textComponent != null) {
					lore.add(textComponent.getString());
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		return lore;
	}

	public static List<ITextComponent> getTextLore(ItemStack stack) {
		CompoundNBT nbt = stack.func_77946_l().func_196082_o(); //copy stack and get tags
		CompoundNBT display = nbt.func_74775_l("display");  // get tags relevant to item display
		ListNBT listNBT = display.func_150295_c("Lore", 8); // get lore tags (type 8 = String)

		List<ITextComponent> lore = new ArrayList<>();

		for (int j = 0; j < listNBT.size(); ++j) {
			String s = listNBT.func_150307_f(j);

			try {
				IFormattableTextComponent textComponent = ITextComponent.Serializer.func_240643_a_(s);
				if (textComponent != null) {
					lore.add(textComponent);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		return lore;
	}


	/**
	 * Replaces the whole Lore list; an empty collection stores an empty list.
	 */
	public static void setLore(ItemStack stack, Collection<String> lines) {
		CompoundNBT nbt = stack.func_196082_o();
		CompoundNBT display = stack.func_190925_c("display"); // getOrCreate, display tag relevant to item display
		ListNBT lore = new ListNBT();

		for (String loreLine : lines) {
			CompoundNBT tagRawJson = new CompoundNBT();

			String s = ITextComponent.Serializer.func_150696_a(TextHelper.getText(loreLine));
			tagRawJson.func_74778_a("tag", s);
			// Each line is converted by TextHelper, serialized to JSON, then passed through a
			// temporary compound to get it as an NBT element.
			lore.add(tagRawJson.func_74781_a("tag"));
		}

		display.func_218657_a("Lore", lore);
		nbt.func_218657_a("display", display);
		stack.func_77982_d(nbt);
	}
}
