package nl.zaltavia.strooputil.gui.api;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

import nl.zaltavia.strooputil.gui.api.page.Page;

public class UIManager {

    /**
     * Opens the page as the player's menu, replacing whatever menu is open. Off the server thread
     * the opening is queued on it.
     */
    public static void openUIForcefully(ServerPlayerEntity player, Page page) {
        MinecraftServer server = player.func_184102_h();
        if (!server.func_213162_bc()) {
            server.execute(() -> openUIForcefully(player, page));
            return;
        }
        page.update();
        player.openMenu(new GooeyContainer(page));
    }
}
