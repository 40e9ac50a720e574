/*
 * Checks CapabilityProvider with a small capability type that stores an int under the key "n". The
 * provider hands out its instance only for the Capability object it was made with and writes that
 * instance under its own key when serialized. A fresh provider that reads the tag gets an equal
 * but separate instance. The tests also check that a type with no no-arg constructor gives no
 * instance and an empty tag, and that a non-compound tag makes deserialization throw.
 */
package nl.zaltavia.strooputil.capability;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraftforge.common.capabilities.Capability;
import org.junit.jupiter.api.Test;

class CapabilityProviderTest {
    public static class Coins extends CapabilityObject<Coins> {
        int amount;

        public Coins fromNBT(INBT nbt) {
            amount = ((CompoundNBT) nbt).func_74762_e("n");
            return this;
        }

        public INBT toNBT() {
            CompoundNBT tag = new CompoundNBT();
            tag.func_74768_a("n", amount);
            return tag;
        }
    }

    /**
     * Has only a one-argument constructor; the second test expects the provider to end up with no
     * instance for this type.
     */
    public static class NoCtor extends Coins {
        public NoCtor(int a) {
        }
    }

    private final Capability<Coins> cap = new Capability<>(new CapabilityObject.NBTStorage<Coins>());

    @Test
    void holdsSavesAndLoadsItsInstance() {
        CapabilityProvider<Coins> provider = new CapabilityProvider<>(cap, Coins.class, "coins");
        Coins coins = provider.getCapability(cap, null).orElse(null);
        coins.amount = 7;
        // A second Capability object, even with the same storage type, is a different capability,
        // so nothing is returned for it.
        assertFalse(provider.getCapability(new Capability<>(new CapabilityObject.NBTStorage<Coins>()), null).isPresent());

        CompoundNBT nbt = (CompoundNBT) provider.serializeNBT();
        // Round trip: the outer key "coins" holds the Coins tag, whose "n" entry is 7.
        assertEquals(7, nbt.func_74775_l("coins").func_74762_e("n"));

        CapabilityProvider<Coins> fresh = new CapabilityProvider<>(cap, Coins.class, "coins");
        fresh.deserializeNBT(nbt);
        Coins loaded = fresh.getCapability(cap, null).orElse(null);
        assertNotSame(coins, loaded);
        assertEquals(7, loaded.amount);
    }

    @Test
    void failuresLeaveNoInstanceAndWrongTagsThrow() {
        CapabilityProvider<Coins> broken = new CapabilityProvider<>(cap, NoCtor.class, "coins");
        assertFalse(broken.getCapability(cap, null).isPresent());
        assertTrue(((CompoundNBT) ((CompoundNBT) broken.serializeNBT()).func_74781_a("coins")).isEmpty());
        // An int tag in place of a compound must raise ClassCastException instead of being
        // silently ignored.
        assertThrows(ClassCastException.class,
                () -> new CapabilityProvider<>(cap, Coins.class, "coins").deserializeNBT(IntNBT.func_229692_a_(1)));
    }
}
