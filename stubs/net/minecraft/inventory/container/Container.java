// Stand-in for Minecraft's Container: an open menu with slots a player clicks.
package net.minecraft.inventory.container;

import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public abstract List<ItemStack> func_75138_a();

    public abstract ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player);

    public void func_75134_a(PlayerEntity player) {
    }
}
