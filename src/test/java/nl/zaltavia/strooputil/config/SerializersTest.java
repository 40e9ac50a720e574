/*
 * Checks the configuration serializers by registering all of them on one Configurate root node and
 * round-tripping a value for each through a single child key. trip writes with set and reads back
 * with get under the same declared type, so each assertion compares the original with what the
 * serializer made of its own output. Registry values (effects, items, potions) are checked with
 * assertSame, because reading must resolve to the registry's own instance. Other values compare by
 * equals, and item stacks compare by their serialized NBT. The last two tests cover malformed
 * stored text and ConfigUtil.getList.
 */
package nl.zaltavia.strooputil.config;

import static org.junit.jupiter.api.Assertions.*;

import java.time.*;
import java.util.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.potion.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.*;
import net.minecraft.util.text.*;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.items.ItemStackBuilder;
import nl.zaltavia.strooputil.models.Location;
import nl.zaltavia.strooputil.text.TextHelper;
import org.junit.jupiter.api.Test;
import org.spongepowered.configurate.BasicConfigurationNode;
import org.spongepowered.configurate.ConfigurationOptions;
import org.spongepowered.configurate.serialize.SerializationException;
import org.spongepowered.configurate.serialize.TypeSerializerCollection;

class SerializersTest extends HostTest {
    /**
     * The child collection keeps Configurate's default serializers for strings, lists and similar
     * values and adds the project's own. IFormattableTextComponent and ITextComponent each get an
     * entry so that either declared type finds a serializer.
     */
    private final BasicConfigurationNode root = BasicConfigurationNode.root(ConfigurationOptions.defaults().serializers(
            TypeSerializerCollection.defaults().childBuilder()
            .register(Date.class, new DateTypeSerializer())
            .register(Duration.class, new DurationSerializer())
            .register(Effect.class, new EffectSerializer())
            .register(IFormattableTextComponent.class, new IFormattableTextComponentSerializer())
            .register(Instant.class, new InstantSerializer())
            .register(Item.class, new ItemSerializer())
            .register(ItemStack.class, new ItemStackSerializer())
            .register(LocalDate.class, new LocalDateSerializer())
            .register(Location.class, new LocationSerializer())
            .register(CompoundNBT.class, new NBTSerializer())
            .register(Potion.class, new PotionSerializer())
            .register(ITextComponent.class, new TextComponentSerializer())
            .build()));

    /**
     * Every call reuses key "k" and overwrites the previous value; the type argument picks the
     * serializer for both the write and the read.
     */
    private <T> T trip(Class<T> type, T value) throws Exception {
        root.node("k").set(type, value);
        return root.node("k").get(type);
    }

    @Test
    void eachReadsBackWhatItWrote() throws Exception {
        assertEquals(new Date(1234L), trip(Date.class, new Date(1234L)));
        assertEquals(Duration.ofMinutes(90), trip(Duration.class, Duration.ofMinutes(90)));
        Effect speed = ForgeRegistries.POTIONS.getValue(new ResourceLocation("speed"));
        assertSame(speed, trip(Effect.class, speed));
        // The text combines colour codes, a hover tip, a click event and an appended sibling, so
        // both text serializers must keep style and children intact.
        IFormattableTextComponent text = TextHelper.getTextWithClickEvent("&aHi", "tip",
                new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/x")).func_230529_a_(new StringTextComponent("!"));
        assertEquals(text, trip(IFormattableTextComponent.class, text));
        // The same value is read back under the plain ITextComponent type to check the second
        // serializer entry.
        assertEquals(text, trip(ITextComponent.class, text));
        assertEquals(Instant.ofEpochMilli(1500), trip(Instant.class, Instant.ofEpochMilli(1500)));
        assertSame(Items.field_221574_b, trip(Item.class, Items.field_221574_b));
        ItemStack stack = ItemStackBuilder.of(Items.field_151048_u).displayName("&aS").damage(3).glow().build();
        // Stacks are compared through serializeNBT, which covers item, count and tag in a single
        // value.
        assertEquals(stack.serializeNBT(), trip(ItemStack.class, stack).serializeNBT());
        // A leap day checks that the date round-trips exactly.
        assertEquals(LocalDate.of(2020, 2, 29), trip(LocalDate.class, LocalDate.of(2020, 2, 29)));
        Location loc = new Location("world", new Vector3d(1.5, 64, -3), new Vector2f(90, 0));
        assertEquals(loc, trip(Location.class, loc));
        CompoundNBT nbt = new CompoundNBT(), inner = new CompoundNBT();
        // A string with escaped quotes, nested in a compound inside a list, checks that quoting
        // and nesting survive the trip.
        inner.func_74778_a("s", "say \"hi\"");
        ListNBT list = new ListNBT();
        list.add(inner);
        nbt.func_218657_a("list", list);
        // 2.25 is exactly representable as a double, so equality after the round trip is exact.
        nbt.func_74780_a("d", 2.25);
        assertEquals(nbt, trip(CompoundNBT.class, nbt));
        Potion healing = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("healing"));
        assertSame(healing, trip(Potion.class, healing));
    }

    @Test
    void malformedValues() throws Exception {
        // Stores a raw string that is not valid NBT under the same key.
        root.node("k").set("{broken");
        // Reading it as CompoundNBT fails with a runtime exception, while reading it as ItemStack
        // fails with the narrower SerializationException.
        assertThrows(RuntimeException.class, () -> root.node("k").get(CompoundNBT.class));
        assertThrows(SerializationException.class, () -> root.node("k").get(ItemStack.class));
    }

    @Test
    void getListReadsListOrEmpty() throws Exception {
        root.node("times").setList(Duration.class, Arrays.asList(Duration.ofSeconds(5), Duration.ofHours(1)));
        // getList returns the stored elements in their original order.
        assertEquals(Arrays.asList(Duration.ofSeconds(5), Duration.ofHours(1)), ConfigUtil.getList(root, "times", Duration.class));
        // A missing key yields an empty list rather than null or an exception.
        assertEquals(Collections.emptyList(), ConfigUtil.getList(root, "none", String.class));
    }
}
