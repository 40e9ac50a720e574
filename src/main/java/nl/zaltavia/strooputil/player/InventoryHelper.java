package nl.zaltavia.strooputil.player;

import net.minecraft.entity.player.ServerPlayerEntity;

public class InventoryHelper {

    /**
     * Closes the player's open menu, which is told it was closed.
     */
    public static void closeMenu(ServerPlayerEntity player) {
        player.func_71053_j();
    }
}
