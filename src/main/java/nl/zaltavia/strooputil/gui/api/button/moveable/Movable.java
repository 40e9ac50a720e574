package nl.zaltavia.strooputil.gui.api.button.moveable;

import nl.zaltavia.strooputil.gui.api.button.Button;

/**
 * A button that can also be picked up and dropped, with a hook for each.
 */
public interface Movable extends Button {

    /**
     * This method is called when a player picks up this button.
     * @param action Information on the click event and what page it took place in.
     */
    void onPickup(MovableButtonAction action);

    /**
     * This method is called when a player drops this button.
     * @param action Information on the click event and what page it took place in.
     */
    void onDrop(MovableButtonAction action);
}
