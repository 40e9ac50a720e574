/*
 * Base for capability data that converts itself to and from NBT, with a storage that delegates to
 * those two methods.
 */
package nl.zaltavia.strooputil.capability;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public abstract class CapabilityObject<T> {
    public abstract T fromNBT(INBT nbt);

    public abstract INBT toNBT();

    public static class NBTStorage<T extends CapabilityObject<T>> implements Capability.IStorage<T> {
        @Override
        public INBT writeNBT(Capability<T> capability, T instance, Direction side) {
            // A null instance is written as an empty compound instead of failing.
            if (instance == null) return new CompoundNBT();
            return instance.toNBT();
        }

        @Override
        public void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt) {
            // The T returned by fromNBT is discarded, so an implementation must fill in the object
            // it is called on.
            instance.fromNBT(nbt);
        }
    }
}
