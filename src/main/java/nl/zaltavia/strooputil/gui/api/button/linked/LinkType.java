/*
 * The direction a linked-page button moves: to the previous or the next page.
 */
package nl.zaltavia.strooputil.gui.api.button.linked;

public enum LinkType {
    Previous,
    Next
}
