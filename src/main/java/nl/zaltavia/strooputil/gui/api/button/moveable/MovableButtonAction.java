package nl.zaltavia.strooputil.gui.api.button.moveable;

import net.minecraft.entity.player.ServerPlayerEntity;

import nl.zaltavia.strooputil.gui.api.button.ButtonAction;
import nl.zaltavia.strooputil.gui.api.button.ButtonClick;
import nl.zaltavia.strooputil.gui.api.page.Page;

/**
 * Information on a movable button being picked up or put down.
 */
public class MovableButtonAction extends ButtonAction {

    public MovableButtonAction(ServerPlayerEntity player, ButtonClick clickType, Movable button, Page page) {
        super(player, clickType, button, page);
    }
}
