// Stand-in for Minecraft's HoverEvent: what hovering over a text shows (only show_text here).
package net.minecraft.util.text.event;

import java.util.Objects;
import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(Action<T> action) {
        return this.action == action ? (T) value : null;
    }

    public boolean equals(Object o) {
        return o instanceof HoverEvent && action == ((HoverEvent) o).action && value.equals(((HoverEvent) o).value);
    }

    public int hashCode() {
        return Objects.hash(action, value);
    }

    /**
     * Only show_text exists here, unlike Minecraft, which also has show_item and show_entity.
     */
    public static final class Action<T> {
        public static final Action<ITextComponent> field_230550_a_ = new Action<>();
    }
}
