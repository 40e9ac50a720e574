package nl.zaltavia.strooputil.gui.api.page;

import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Information on a page event: the player and the page.
 */
public class PageAction {
    private final ServerPlayerEntity player;
    private final Page page;

    public PageAction(ServerPlayerEntity player, Page page) {
        this.player = player;
        this.page = page;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public Page getPage() {
        return page;
    }
}
