// Stand-in for Minecraft's Container: an open menu with slots a player clicks.
package net.minecraft.inventory.container;

import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public abstract List<ItemStack> getInventory();

    public abstract ItemStack slotClick(int slotId, int dragType, ClickType clickType, PlayerEntity player);

    public void onContainerClosed(PlayerEntity player) {
    }
}
