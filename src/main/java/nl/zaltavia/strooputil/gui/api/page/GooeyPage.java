package nl.zaltavia.strooputil.gui.api.page;

import java.util.HashMap;
import java.util.Map;

import nl.zaltavia.strooputil.gui.api.button.Button;

/**
 * A plain page. The buttons are copied, because movable buttons change slots in the open menu.
 */
public class GooeyPage implements Page {
    private final String title;
    private final int rows;
    private final Map<Integer, Button> buttons;

    public GooeyPage(String title, int rows, Map<Integer, Button> buttons) {
        this.title = title;
        this.rows = rows;
        this.buttons = new HashMap<>(buttons);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public Map<Integer, Button> getButtons() {
        return buttons;
    }

    /**
     * Does nothing by default; override it to handle the page being closed.
     */
    @Override
    public void onClose(PageAction action) {
    }
}
