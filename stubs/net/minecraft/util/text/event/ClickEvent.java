// Stand-in for Minecraft's ClickEvent: what clicking a text does (an action and its value).
package net.minecraft.util.text.event;

import java.util.Objects;

public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150669_a() {
        return action;
    }

    public String func_150668_b() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof ClickEvent && action == ((ClickEvent) o).action && value.equals(((ClickEvent) o).value);
    }

    public int hashCode() {
        return Objects.hash(action, value);
    }

    /**
     * Minecraft also has open_file, change_page and copy_to_clipboard actions.
     */
    public enum Action {
        RUN_COMMAND, OPEN_URL, SUGGEST_COMMAND
    }
}
