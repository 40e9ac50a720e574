package nl.zaltavia.strooputil.gui.api.page;

import java.util.Map;

import nl.zaltavia.strooputil.gui.api.button.Button;

/**
 * A chest menu page: its title, its number of rows and its buttons by slot.
 */
public interface Page {

    String getTitle();

    int getRows();

    Map<Integer, Button> getButtons();

    void onClose(PageAction action);

    /**
     * Lets every button rebuild itself from this page's state.
     */
    default void update() {
        for (Button button : getButtons().values()) {
            button.onUpdate(this);
        }
    }
}
