/*
 * An unchanging record of one click on a page button: the player, the mapped click, the button and
 * the page. It is handed to the button's onClick and, through MovableButtonAction, to the pickup
 * and drop callbacks. All four fields are set once, in the constructor.
 */
package nl.zaltavia.strooputil.gui.api.button;

import net.minecraft.entity.player.ServerPlayerEntity;

import nl.zaltavia.strooputil.gui.api.page.Page;

/**
 * Information on a click: who clicked, how, which button and on what page.
 */
public class ButtonAction {
    private final ServerPlayerEntity player;
    /**
     * Holds the mapped ButtonClick, not the container's raw ClickType.
     */
    private final ButtonClick clickType;
    private final Button button;
    private final Page page;

    public ButtonAction(ServerPlayerEntity player, ButtonClick clickType, Button button, Page page) {
        this.player = player;
        this.clickType = clickType;
        this.button = button;
        this.page = page;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public ButtonClick getClickType() {
        return clickType;
    }

    public Button getButton() {
        return button;
    }

    public Page getPage() {
        return page;
    }
}
