package nl.zaltavia.strooputil.gui.api.button;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import nl.zaltavia.strooputil.gui.api.data.Subject;
import nl.zaltavia.strooputil.gui.api.page.Page;

/**
 * A button shown in a page; it reports its display stack and receives click and update callbacks.
 */
public interface Button extends Subject<Button> {

    ItemStack getDisplay();

    /**
     * This method is called when a player clicks this button.
     *
     * @param action Information on the click event and what page it took place in.
     */
    default void onClick(@Nonnull ButtonAction action) {
    }

    /**
     * Does nothing by default. SearchButton overrides it to rebuild its display from the page's
     * state.
     */
    default void onUpdate(Page page) {

    }

}
