package nl.zaltavia.strooputil.items;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.ByteNBT;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.DoubleNBT;
import net.minecraft.nbt.FloatNBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.ShortNBT;
import net.minecraft.nbt.StringNBT;

import nl.zaltavia.strooputil.gui.api.button.ButtonAction;
import nl.zaltavia.strooputil.gui.api.button.GooeyButton;
import nl.zaltavia.strooputil.text.TextHelper;

/**
 * ItemStackBuilder static factory providing flexibility to build ItemStacks directly from `Items` or based on a proto ItemStack
 */
public final class ItemStackBuilder {
	private final Item item;
	private String displayNameString = null;
	private int quantity = 1;
	private Collection<String> lore = new ArrayList<>();
	private boolean glow = false;
	private int damage = 0;
	private HashMap<String, Object> nbt = new HashMap<>();

	private ItemStackBuilder(Item item) {
		this.item = item;
	}

	/**
	 * @param item the {@link Item}
	 */
	public static ItemStackBuilder of(Item item) {
		return new ItemStackBuilder(item);
	}

	/**
	 * @param itemStack the {@link ItemStack}
	 */
	public static ItemStackBuilder from(ItemStack itemStack) {
		// Quantity and raw tags come from a copy, so the source stack is never touched. Lore and
		// Enchantments are not carried over. The display name, damage and glow fields start at
		// their defaults.
		ItemStack copy = itemStack.func_77946_l();
		// Lore sits inside the display compound, where EXEMPTED_NBT does not look, so it is removed there.
		if (copy.func_77978_p() != null) copy.func_77978_p().func_74775_l("display").func_82580_o("Lore");
		ItemStackBuilder builder = new ItemStackBuilder(copy.func_77973_b());
		builder.quantity = copy.func_190916_E();
		builder.nbt = loadNbtTags(copy);
		return builder;
	}

	public static ItemStackBuilder ofPokemon(Pokemon pokemon){
		ItemStackBuilder builder = ItemStackBuilder.from(new ItemStack(PixelmonItems.pixelmon_sprite));

		// The casts make setNBT write these as short and byte tags rather than int.
		builder.nbt.put("ndex", (short)pokemon.getSpecies().getDex());
		builder.nbt.put("form", pokemon.getForm().getName());
		builder.nbt.put("gender", (byte)pokemon.getGender().ordinal());
		builder.nbt.put("palette", pokemon.getPalette().getName());
		if (pokemon.isEgg()) {
			// The key is only present for eggs. It is written at build time only if the value's
			// type is one setNBT handles.
			builder.nbt.put("eggCycles", pokemon.getEggCycles());
		}
		return builder;
	}

	public static ItemStackBuilder ofSpecies(Species species) {
		ItemStackBuilder builder = ItemStackBuilder.from(new ItemStack(PixelmonItems.pixelmon_sprite));

		builder.nbt.put("ndex", (short)species.getDex());
		// A species has no concrete Pokemon, so form, gender and palette use fixed values.
		builder.nbt.put("form", "base");
		builder.nbt.put("gender", (byte)0);
		builder.nbt.put("palette", "none");
		return builder;
	}


	/**
	 * These keys are skipped when loading a prototype. Lore is rebuilt from the lore field, and
	 * enchantments come only from glow.
	 */
	private final static List<String> EXEMPTED_NBT = Lists.newArrayList("Lore", "Enchantments");

	private static HashMap<String, Object> loadNbtTags(ItemStack itemStack) {
		final CompoundNBT tag = itemStack.func_77978_p();

		final HashMap<String, Object> nbt = new HashMap<>();

		if (tag == null || tag.isEmpty()) {
			return nbt;
		}

		for (String key : tag.func_150296_c()) {
			final Object value = tag.func_74781_a(key);
			if (value == null || EXEMPTED_NBT.contains(key)) { //skip invalid nbt tags and tags managed by this builder
				continue;
			}

			nbt.put(key, value);
		}
		return nbt;
	}

	/**
	 * @param displayName the display name of the item
	 * @return the item stack builder
	 */
	public ItemStackBuilder displayName(String displayName) {
		Preconditions.checkNotNull(displayName);
		displayNameString = displayName;
		return this;
	}

	/**
	 * @param quantity the quantity wanted for the item stack
	 * @return the item stack builder
	 */
	public ItemStackBuilder quantity(int quantity) {
		if (quantity <= 0) {
			throw new IllegalArgumentException("The quantity can't be lower than 1.");
		}

		this.quantity = quantity;
		return this;
	}

	/**
	 * @param lore the lore list of the item
	 * @return the item stack builder
	 */
	public ItemStackBuilder lore(Collection<String> lore) {
		Preconditions.checkNotNull(lore);
		this.lore = lore;
		return this;
	}

	/**
	 * @param lines the lore lines of the item
	 * @return the item stack builder
	 */
	public ItemStackBuilder lore(String... lines) {
		Preconditions.checkNotNull(lines);
		// Arrays.asList wraps the array itself, so later changes to the array show up in the built
		// lore.
		return lore(Arrays.asList(lines));
	}

	/**
	 * @param key   The tag key of the value to add.
	 * @param value The value to add.
	 * @return The {@link ItemStackBuilder}.
	 */
	public ItemStackBuilder nbt(String key, Object value) {
		// A later call with the same key replaces the earlier value. Null values, and types setNBT
		// does not handle, are silently left out at build time.
		nbt.put(key, value);
		return this;
	}

	/**
	 * @return The {@link ItemStackBuilder}.
	 */
	public ItemStackBuilder hideTooltip(){
		// toGooeyButton calls this, so the builder keeps this key for any later build.
		nbt.put("tooltip", "");
		return this;
	}

	/**
	 * @return the item stack builder
	 */
	public ItemStackBuilder glow() {
		return glow(true);
	}

	/**
	 * @param bool the variable to enable/disable the enchant effect
	 * @return the item stack builder
	 */
	public ItemStackBuilder glow(boolean bool) {
		glow = bool;
		return this;
	}

	/**
	 * @return the item stack builder
	 */
	public ItemStackBuilder unbreakable() {
		nbt("Unbreakable", 1);
		return this;
	}

	public ItemStackBuilder damage(int damage) {
		// Zero leaves an earlier value in place. For example, damage(5).damage(0) still builds
		// with damage 5.
		if (damage == 0) {
			return this; //avoid any checks and int field assignation
		} else if (damage < 0) {
			throw new IllegalArgumentException("The damage can't be lower than 1.");
		}

		this.damage = damage;

		return this;
	}

	/**
	 * This replaces any "display" entry in the map, including one loaded by from(). Only the color
	 * survives, plus lore and name written later in build().
	 */
	public ItemStackBuilder color(int rgb) {
		CompoundNBT compound = new CompoundNBT();
		compound.func_74768_a("color", rgb);

		nbt("display", compound);
		return this;
	}

	public ItemStack build() {
		if (item == null) {
			throw new IllegalArgumentException("No `Item` has been defined");
		}

		ItemStack itemStack = new ItemStack(item);
		itemStack.func_190920_e(quantity);

		// Raw tags are written first. This way a "display" entry from nbt() or color() cannot
		// overwrite the lore and name applied afterwards.
		setNBT(itemStack);

		if (!lore.isEmpty()) {
			ItemHelper.setLore(itemStack, lore);
		}

		if (displayNameString != null) {
			itemStack.func_200302_a(TextHelper.getText(displayNameString));
		}

		if (damage != 0) {
			itemStack.func_196085_b(damage);
		}

		// This runs last, so it sees the enchantments that are on the finished stack.
		glow(itemStack, glow, itemStack.func_77948_v());

		return itemStack;
	}

	/**
	 * @return the gooey button
	 */
	public GooeyButton toGooeyButton() {
		return toGooeyButton((Consumer<ButtonAction>) null);
	}

	/**
	 * @param behaviour the Runnable class that acts as the button behaviour
	 * @return the gooey button
	 */
	public GooeyButton toGooeyButton(Runnable behaviour) {
		// A null Runnable is only noticed when the button is clicked, where behaviour.run()
		// throws. The wrapping lambda itself is never null.
		return toGooeyButton(action -> behaviour.run());
	}

	/**
	 * @param behaviour the Consumer class that acts as the button behaviour
	 * @return the gooey button
	 */
	public GooeyButton toGooeyButton(Consumer<ButtonAction> behaviour) {
		// The build includes every setting made so far, plus the "tooltip" key that hideTooltip
		// adds to this builder.
		ItemStack display = hideTooltip().build();
		GooeyButton.Builder builder = GooeyButton.builder().display(display).title(TextHelper.replace(displayNameString));

		if (behaviour == null) {
			return builder.build();
		}

		return builder.onClick(behaviour).build();
	}

	@SuppressWarnings("DuplicatedCode")
	private void setEnchantments(ItemStack itemStack, HashMap<Enchantment, Integer> enchantments) {
		for (Map.Entry<Enchantment, Integer> enchantment : enchantments.entrySet()) {
			if (enchantment.getKey() == null) {
				continue;
			}

			itemStack.func_77966_a(enchantment.getKey(), enchantment.getValue());
		}
	}

	/**
	 * Copies the map into the stack tag by value type. Prototype values arrive as tag objects,
	 * hence the NBT branches. Tag types not listed here, such as long tags, and empty lists are
	 * dropped.
	 */
	private void setNBT(ItemStack stack) {
		if (nbt.isEmpty()) {
			return;
		}

		CompoundNBT tag = stack.func_196082_o();

		for (Map.Entry<String, Object> entry : nbt.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}

			Object value = entry.getValue();
			if (value instanceof String) {
				tag.func_74778_a(entry.getKey(), (String) value);
			} else if (value instanceof Integer) {
				tag.func_74768_a(entry.getKey(), (Integer) value);
			} else if (value instanceof Double) {
				tag.func_74780_a(entry.getKey(), (Double) value);
			} else if (value instanceof Short) {
				tag.func_74777_a(entry.getKey(), (Short) value);
			} else if (value instanceof Byte) {
				tag.func_74774_a(entry.getKey(), (Byte) value);
			} else if (value instanceof Float) {
				tag.func_74776_a(entry.getKey(), (Float) value);
			} else if (value instanceof StringNBT) {
				tag.func_74778_a(entry.getKey(), ((StringNBT) value).func_150285_a_());
			} else if (value instanceof IntNBT) {
				tag.func_74768_a(entry.getKey(), ((IntNBT) value).func_150287_d());
			} else if (value instanceof DoubleNBT) {
				tag.func_74780_a(entry.getKey(), ((DoubleNBT) value).func_150286_g());
			} else if (value instanceof ShortNBT) {
				tag.func_74777_a(entry.getKey(), ((ShortNBT) value).func_150289_e());
			} else if (value instanceof ByteNBT) {
				tag.func_74774_a(entry.getKey(), ((ByteNBT) value).func_150290_f());
			} else if (value instanceof FloatNBT) {
				tag.func_74776_a(entry.getKey(), ((FloatNBT) value).func_150288_h());
			} else if (value instanceof ListNBT) {
				ListNBT list = (ListNBT) value;
				if (list.isEmpty()) {
					continue;
				}

				tag.func_218657_a(entry.getKey(), list.func_74737_b());
			} else if (value instanceof CompoundNBT) {
				tag.func_218657_a(entry.getKey(), ((CompoundNBT) value).func_74737_b());
			}
		}

		stack.func_77982_d(tag);
	}

	/**
	 * @return the lore from the item
	 */
	public Collection<String> getLore() {
		return lore;
	}

	/**
	 * Allows you to add the Glow effect to a custom itemStack
	 *
	 * @param stack           the ItemStack
	 * @param glow            whether the glow effect should be applied
	 * @param hasEnchantments prevents to add the effect if the item already has one
	 */
	private static void glow(ItemStack stack, boolean glow, boolean hasEnchantments) {
		// Glow is skipped when the stack is already enchanted. HideFlags is set to 1, replacing
		// any HideFlags value given through nbt().
		if (glow && !hasEnchantments) {
			stack.func_77966_a(Enchantments.field_185307_s, 1);
			CompoundNBT compoundnbt = stack.func_196082_o();
			compoundnbt.func_74768_a("HideFlags", 1);
			stack.func_77982_d(compoundnbt);
		}
	}
}
