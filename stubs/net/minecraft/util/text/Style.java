// Stand-in for Minecraft's Style: an immutable pair of hover and click events.
package net.minecraft.util.text;

import java.util.Objects;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

/**
 * Keeps only hover and click events, unlike Minecraft's Style, which also holds color, formatting
 * flags, insertion and font.
 */
public final class Style {
    public static final Style field_240709_b_ = new Style(null, null);
    private final HoverEvent hoverEvent;
    private final ClickEvent clickEvent;

    private Style(HoverEvent hoverEvent, ClickEvent clickEvent) {
        this.hoverEvent = hoverEvent;
        this.clickEvent = clickEvent;
    }

    public Style func_240716_a_(HoverEvent event) {
        return new Style(event, clickEvent);
    }

    public Style func_240715_a_(ClickEvent event) {
        return new Style(hoverEvent, event);
    }

    public HoverEvent func_150210_i() {
        return hoverEvent;
    }

    public ClickEvent func_150235_h() {
        return clickEvent;
    }

    public boolean equals(Object o) {
        return o instanceof Style && Objects.equals(hoverEvent, ((Style) o).hoverEvent) && Objects.equals(clickEvent, ((Style) o).clickEvent);
    }

    public int hashCode() {
        return Objects.hash(hoverEvent, clickEvent);
    }
}
