/*
 * Tests ItemHelper's id lookups, NBT getters and setters, and lore handling on plain stacks. Ids
 * come back as namespaced strings, lookups ignore case, and null or unknown input falls back
 * rather than failing.
 */
package nl.zaltavia.strooputil.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import nl.zaltavia.strooputil.HostTest;
import org.junit.jupiter.api.Test;

class ItemHelperTest extends HostTest {
    @Test
    void idsResolveOrFallBack() {
        assertEquals("minecraft:stone", ItemHelper.getItemId(new ItemStack(Items.field_221574_b)));
        assertEquals("minecraft:dirt", ItemHelper.getItemId(Items.field_221582_j));
        // A null stack reports air rather than throwing.
        assertEquals("minecraft:air", ItemHelper.getItemId((ItemStack) null));
        // Lookup ignores case, so "Minecraft:Stone" resolves to stone; an invalid id gives an
        // empty Optional.
        assertEquals(Optional.of(Items.field_221574_b), ItemHelper.getItemById("Minecraft:Stone"));
        assertEquals(Optional.empty(), ItemHelper.getItemById("bad id!"));
        // getType falls back to dirt for a name it cannot resolve.
        assertSame(Items.field_221582_j, ItemHelper.getType("nothing"));
    }

    @Test
    void nbtValuesRoundTrip() {
        ItemStack stack = new ItemStack(Items.field_221574_b);
        assertEquals(Optional.empty(), ItemHelper.getNBT(stack, "s"));
        CompoundNBT inner = new CompoundNBT();
        inner.func_74768_a("a", 1);
        ItemHelper.setNBT(stack, "c", inner);
        ItemHelper.setNBT(stack, "s", "v");
        ItemHelper.setNBT(stack, "i", 5);
        // getNBT returns every value as a string: a compound in SNBT form, the int 5 as "5".
        assertEquals(Optional.of("{a:1}"), ItemHelper.getNBT(stack, "c"));
        assertEquals(Optional.of("v"), ItemHelper.getNBT(stack, "s"));
        assertEquals(Optional.of("5"), ItemHelper.getNBT(stack, "i"));
        assertEquals(Optional.empty(), ItemHelper.getNBT(stack, "x"));
    }

    @Test
    void loreLinesComeBackWithCodes() {
        ItemStack stack = new ItemStack(Items.field_221574_b);
        assertTrue(ItemHelper.getLore(stack).isEmpty());
        // Reading lore from a stack with no tag does not create one.
        assertNull(stack.func_77978_p());
        ItemHelper.setLore(stack, Arrays.asList("old"));
        // The second setLore replaces the first list rather than appending to it.
        ItemHelper.setLore(stack, Arrays.asList("&aOne", "Two"));
        // Appends to the Lore list (tag type 8 is string) an entry that is not valid text JSON, to
        // check that reading skips it.
        stack.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8).add(StringNBT.func_229705_a_("{bad"));
        // & codes are converted to § and come back that way; getTextLore gives the same lines as
        // text components.
        assertEquals(Arrays.asList("§aOne", "Two"), ItemHelper.getLore(stack));
        assertEquals(Arrays.asList("§aOne", "Two"), sent(ItemHelper.getTextLore(stack)));
    }
}
