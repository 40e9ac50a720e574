// Stand-in for Minecraft's ItemStack: an item, a count and an NBT tag (name and lore in tag.display).
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a);
    private final Item item;
    private int count = 1;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        try {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
            ItemStack stack = new ItemStack(item == null ? Items.field_190931_a : item);
            stack.count = nbt.func_74771_c("Count");
            if (nbt.func_74764_b("tag")) {
                stack.tag = nbt.func_74775_l("tag").func_74737_b();
            }
            return stack;
        } catch (RuntimeException e) {
            return field_190927_a;
        }
    }

    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", item.getRegistryName().toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) {
            nbt.func_218657_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    public boolean func_190926_b() {
        return item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public ItemStack func_77946_l() {
        // Copies even an empty stack, whereas Minecraft returns the shared empty stack for it.
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    public void func_77982_d(CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_190925_c(String key) {
        CompoundNBT child = func_196082_o().func_74775_l(key);
        tag.func_218657_a(key, child);
        return child;
    }

    public ItemStack func_200302_a(ITextComponent name) {
        func_190925_c("display").func_74778_a("Name", ITextComponent.Serializer.func_150696_a(name));
        return this;
    }

    public ITextComponent func_200301_q() {
        String json = tag == null ? "" : tag.func_74775_l("display").func_74779_i("Name");
        // With no custom name this gives the registry path as plain text, whereas Minecraft falls
        // back to the item's translated name.
        return json.isEmpty() ? new StringTextComponent(item.getRegistryName().func_110623_a()) : ITextComponent.Serializer.func_240643_a_(json);
    }

    public int func_77952_i() {
        return tag == null ? 0 : tag.func_74762_e("Damage");
    }

    public void func_196085_b(int damage) {
        func_196082_o().func_74768_a("Damage", Math.max(0, damage));
    }

    public boolean func_77948_v() {
        return tag != null && !tag.func_150295_c("Enchantments", 10).isEmpty();
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        ListNBT list = func_196082_o().func_150295_c("Enchantments", 10);
        tag.func_218657_a("Enchantments", list);
        CompoundNBT entry = new CompoundNBT();
        entry.func_74778_a("id", enchantment.getRegistryName().toString());
        entry.func_74777_a("lvl", (short) level);
        list.add(entry);
    }
}
