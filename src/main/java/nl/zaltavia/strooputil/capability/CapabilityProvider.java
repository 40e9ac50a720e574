/*
 * Attaches one capability value to an owner and saves it under a fixed NBT key. The constructor
 * creates the value reflectively through the class's no-argument constructor. getCapability hands
 * out a shared LazyOptional over that value. serializeNBT and deserializeNBT wrap and unwrap the
 * capability's own NBT inside a compound.
 */
package nl.zaltavia.strooputil.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProvider<T> implements ICapabilitySerializable<INBT> {

    private final Direction NO_SPECIFIC_SIDE = null;
    private final String nbt_tag;
    private final Capability<T> capability;
    private final Class<? extends CapabilityObject<T>> clazz;
    private T instance;

    public CapabilityProvider(Capability<T> capability, Class<? extends CapabilityObject<T>> clazz, String nbt_tag) {
        this.capability = capability;
        this.clazz = clazz;
        this.nbt_tag = nbt_tag;
        try {
            // If reflection fails, the stack trace is printed and instance stays null.
            this.instance = (T) this.clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Nonnull
    @Override
    public <C> LazyOptional<C> getCapability(@Nonnull Capability<C> capability, @Nullable Direction facing) {
        // Capabilities are matched by identity, and any other capability gets an empty optional.
        if (this.capability == capability)
            return (LazyOptional<C>) lazyInstance;
        return LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        CompoundNBT compound = new CompoundNBT();
        INBT nbt = this.capability.writeNBT(instance, NO_SPECIFIC_SIDE);
        // The stored shape is a compound with one entry, keyed by nbt_tag and holding whatever the
        // capability's storage wrote.
        compound.func_218657_a(this.nbt_tag, nbt);
        return compound;
    }

    @Override
    public void deserializeNBT(INBT nbt) {
        // A non-compound argument makes this cast throw ClassCastException.
        CompoundNBT compoundNBT = (CompoundNBT) nbt;
        INBT inbt = compoundNBT.func_74781_a(this.nbt_tag);
        try {
            // The element is applied twice. First, fromNBT's return value on a fresh object
            // becomes the instance. Then the storage reads the same element into that instance.
            // With NBTStorage, that is a second fromNBT call. If reflection fails, the previous
            // instance is kept and still gets the read.
            this.instance = this.clazz.newInstance().fromNBT(inbt);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        this.capability.readNBT(instance, NO_SPECIFIC_SIDE, inbt);
    }

    /**
     * This initializer runs before the constructor body, but the supplier reads this.instance only
     * when the optional is resolved, so it sees the reflectively created value.
     */
    private final LazyOptional<T> lazyInstance = LazyOptional.of(() -> this.instance);
}
