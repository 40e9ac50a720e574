package nl.zaltavia.strooputil.gui.api.data;

/**
 * Marks a type that others can observe.
 */
public interface Subject<T> {
}
