package nl.zaltavia.strooputil.gui.api.helpers;

import nl.zaltavia.strooputil.gui.api.page.LinkedPage;

public class PaginationHelper {

    /**
     * The pageNumber-th page (from 1) of the chain that starts at page, or null when there is none.
     */
    public static LinkedPage getPage(LinkedPage page, int pageNumber) {
        if (pageNumber < 1) return null;
        for (int i = 1; i < pageNumber && page != null; i++) {
            page = page.getNext();
        }
        return page;
    }
}
