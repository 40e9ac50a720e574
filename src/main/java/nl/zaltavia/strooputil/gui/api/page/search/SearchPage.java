package nl.zaltavia.strooputil.gui.api.page.search;

import java.util.Map;

import nl.zaltavia.strooputil.gui.api.button.Button;
import nl.zaltavia.strooputil.gui.api.page.GooeyPage;

/**
 * A page with a query text that its owner sets. The cursor sits at the text's end and shows while
 * searching. Changing the text or the mode updates the buttons.
 */
public class SearchPage extends GooeyPage {
    private String text = "";
    private int cursor;
    private boolean searching;

    public SearchPage(String title, int rows, Map<Integer, Button> buttons) {
        super(title, rows, buttons);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.cursor = text.length();
        update();
    }

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        update();
    }

    public boolean isShowingCursor() {
        return searching;
    }

    public int getCursor() {
        return cursor;
    }
}
