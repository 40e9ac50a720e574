package nl.zaltavia.strooputil.gui.api.page;

import java.util.Map;

import nl.zaltavia.strooputil.gui.api.button.Button;

/**
 * A page in a chain of pages; its number and the total come from its neighbours.
 */
public class LinkedPage extends GooeyPage {
    private LinkedPage previous;
    private LinkedPage next;

    public LinkedPage(String title, int rows, Map<Integer, Button> buttons) {
        super(title, rows, buttons);
    }

    public LinkedPage getPrevious() {
        return previous;
    }

    public LinkedPage getNext() {
        return next;
    }

    /**
     * Links both ways: the next page gets this page as its previous one.
     */
    public void setNext(LinkedPage next) {
        this.next = next;
        if (next != null) next.previous = this;
    }

    public int getCurrentPage() {
        int number = 1;
        for (LinkedPage page = previous; page != null; page = page.previous) number++;
        return number;
    }

    public int getTotalPages() {
        int total = getCurrentPage();
        for (LinkedPage page = next; page != null; page = page.next) total++;
        return total;
    }
}
