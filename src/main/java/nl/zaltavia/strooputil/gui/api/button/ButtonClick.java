/*
 * Kinds of click or inventory action a button can receive.
 */
package nl.zaltavia.strooputil.gui.api.button;

public enum ButtonClick {
    LEFT_CLICK,
    RIGHT_CLICK,
    MIDDLE_CLICK,
    SHIFT_LEFT_CLICK,
    SHIFT_RIGHT_CLICK,
    THROW,
    OTHER
}
