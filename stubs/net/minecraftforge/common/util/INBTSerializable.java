// Stand-in for Forge's INBTSerializable: an object saved to and loaded from an NBT tag.
package net.minecraftforge.common.util;

import net.minecraft.nbt.INBT;

public interface INBTSerializable<T extends INBT> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
