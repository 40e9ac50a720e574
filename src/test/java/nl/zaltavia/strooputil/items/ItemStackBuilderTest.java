/*
 * Tests ItemStackBuilder: how each setter shows up in the built stack and its tag, how bad
 * arguments are refused, copying from an existing stack, and conversion to a GUI button. Glow
 * appears in the tag as an unbreaking enchantment plus HideFlags 1, and it is skipped when the tag
 * already carries enchantments. The button test opens a real page and clicks it to check that the
 * Runnable fires.
 */
package nl.zaltavia.strooputil.items;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.gui.api.UIManager;
import nl.zaltavia.strooputil.gui.api.button.GooeyButton;
import nl.zaltavia.strooputil.gui.api.page.GooeyPage;
import org.junit.jupiter.api.Test;

class ItemStackBuilderTest extends HostTest {
    @Test
    void buildsStackWithEverySetting() {
        // The colour 0xFF0000 is stored as an int under display.color.
        ItemStack stack = ItemStackBuilder.of(Items.field_151027_R).displayName("&aCoat").quantity(3).lore("&7Warm")
                .nbt("k", "v").glow().unbreakable().damage(4).color(0xFF0000).build();
        CompoundNBT tag = stack.func_77978_p();
        assertEquals(3, stack.func_190916_E());
        assertEquals("§aCoat", stack.func_200301_q().getString());
        assertEquals(Arrays.asList("§7Warm"), ItemHelper.getLore(stack));
        assertEquals("v", tag.func_74779_i("k"));
        assertEquals(1, tag.func_74762_e("Unbreakable"));
        assertEquals(4, stack.func_77952_i());
        assertEquals(0xFF0000, tag.func_74775_l("display").func_74762_e("color"));
        // List type 10 means compound entries; glow adds an unbreaking enchantment entry.
        assertEquals("minecraft:unbreaking", ((CompoundNBT) tag.func_150295_c("Enchantments", 10).get(0)).func_74779_i("id"));
        // HideFlags 1 hides the enchantment tooltip line, so only the glint shows.
        assertEquals(1, tag.func_74762_e("HideFlags"));
    }

    @Test
    void refusesBadValuesNoGlowIfEnchanted() {
        // A quantity of 0 and a negative damage are refused at the setter, before build.
        assertThrows(IllegalArgumentException.class, () -> ItemStackBuilder.of(Items.field_221574_b).quantity(0));
        assertThrows(IllegalArgumentException.class, () -> ItemStackBuilder.of(Items.field_221574_b).damage(-1));
        ListNBT ench = new ListNBT();
        ench.add(new CompoundNBT());
        // An Enchantments list set earlier through nbt stops glow from adding its own: the list
        // keeps its single entry and no HideFlags is written.
        CompoundNBT tag = ItemStackBuilder.of(Items.field_151048_u).nbt("Enchantments", ench).glow().build().func_77978_p();
        assertEquals(1, tag.func_150295_c("Enchantments", 10).size());
        assertFalse(tag.func_74764_b("HideFlags"));
    }

    @Test
    void fromKeepsCountAndTags() {
        ItemStack proto = new ItemStack(Items.field_151048_u);
        proto.func_190920_e(5);
        ItemHelper.setNBT(proto, "k", "v");
        ItemHelper.setNBT(proto, "n", 7);
        proto.func_77966_a(Enchantments.field_185307_s, 2);
        ItemHelper.setLore(proto, Arrays.asList("old"));
        CompoundNBT before = proto.serializeNBT();
        // from keeps the item, the count and the custom tags.
        ItemStack built = ItemStackBuilder.from(proto).build();
        assertSame(Items.field_151048_u, built.func_77973_b());
        assertEquals(5, built.func_190916_E());
        assertEquals("v", built.func_77978_p().func_74779_i("k"));
        assertEquals(7, built.func_77978_p().func_74762_e("n"));
        // It drops the enchantments and the lore, and the source stack's NBT stays unchanged.
        assertFalse(built.func_77948_v());
        assertEquals(Collections.emptyList(), ItemHelper.getLore(built));
        assertEquals(before, proto.serializeNBT());
    }

    @Test
    void gooeyButtonHidesTooltipAndClicks() {
        // A one-element array so the lambda can increment the counter.
        int[] clicks = {0};
        GooeyButton button = ItemStackBuilder.of(Items.field_221574_b).displayName("&aGo").toGooeyButton(() -> clicks[0]++);
        // The button's display stack carries a "tooltip" tag alongside the formatted name.
        assertTrue(button.getDisplay().func_77978_p().func_74764_b("tooltip"));
        assertEquals("§aGo", button.getDisplay().func_200301_q().getString());
        UIManager.openUIForcefully(alice, new GooeyPage("Menu", 1, Collections.singletonMap(0, button)));
        // A PICKUP click on slot 0 runs the Runnable exactly once.
        alice.openContainer.func_184996_a(0, 0, ClickType.PICKUP, alice);
        assertEquals(1, clicks[0]);
    }
}
