/*
 * A button that switches a SearchPage in and out of search mode on click and, on each update,
 * redraws its item to show the current query. While searching, each searchingLore line has %query%
 * replaced by the page's text, with an underscore at the cursor when the page shows one; otherwise
 * defaultLore is shown. The title is reapplied in both cases. The Builder requires a pixelmon
 * ui_element item and both lore lists.
 */
package nl.zaltavia.strooputil.gui.api.button.search;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import nl.zaltavia.strooputil.gui.api.button.ButtonAction;
import nl.zaltavia.strooputil.gui.api.button.GooeyButton;
import nl.zaltavia.strooputil.gui.api.page.Page;
import nl.zaltavia.strooputil.gui.api.page.search.SearchPage;
import nl.zaltavia.strooputil.items.ItemStackBuilder;

public class SearchButton extends GooeyButton {

	private String title;
	private List<String> defaultLore;
	private List<String> searchingLore;

	protected SearchButton(ItemStack display, String title, List<String> defaultLore, List<String> searchingLore) {
		// No click callback is passed, so a click does nothing beyond toggling the search state.
		super(display, null);
		this.title=title;
		this.defaultLore = defaultLore;
		this.searchingLore = searchingLore;
	}

	@Override
	public void onClick(@Nonnull ButtonAction action) {
		super.onClick(action);
		if (action.getPage() instanceof SearchPage) {
			SearchPage page = (SearchPage) action.getPage();
			// Each click flips the state, so clicking twice returns the page to where it started.
			page.setSearching(!page.isSearching());
		}
	}

	@Override
	public void onUpdate(Page page) {
		super.onUpdate(page);
		if (!(page instanceof SearchPage)) {
			// On any other page the display is left untouched.
			return;
		}
		SearchPage searchPage = (SearchPage) page;
		List<String> newLore = Lists.newArrayList();
		if (searchPage.isSearching()) {
			StringBuilder builder = new StringBuilder(searchPage.getText());
			if (searchPage.isShowingCursor()) {
				// The cursor is an index into the query text; for example, text "abc" with cursor
				// 1 gives "a_bc".
				builder.insert(searchPage.getCursor(), "_");
			}
			for (String line : searchingLore) {
				// Every occurrence of %query% in the line is replaced; lines without it are copied
				// as they are.
				newLore.add(line.replace("%query%", builder));
			}
		}
		// The stack is rebuilt from the current display on every update, so its lore and name are
		// replaced rather than added to.
		setDisplay(ItemStackBuilder.from(getDisplay()).lore(searchPage.isSearching() ? newLore : defaultLore).displayName(title).build());
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder extends GooeyButton.Builder {

		List<String> defaultLore;
		List<String> searchingLore;
		String title;

		@Override
		public Builder display(@Nonnull ItemStack display) {
			super.display(display);
			return this;
		}

		@Override
		public Builder title(String title) {
			super.title(title);
			// The title is also kept here so that onUpdate can reapply the name after changing the
			// lore.
			this.title = title;
			return this;
		}

		public Builder searchingLore(List<String> searchingLore) {
			this.searchingLore = searchingLore;
			return this;
		}

		public Builder defaultLore(List<String> defaultLore) {
			this.defaultLore = defaultLore;
			return this;
		}

		@Override
		protected void validate() {
			super.validate();
			// Compares the display's item with the ui_element registry item, so any other item
			// fails validation.
			if (!display.func_77973_b().equals(PixelmonItems.ui_element)) {
				throw new IllegalStateException("Search button display must be a pixelmon:ui_element");
			}
			if (defaultLore == null)
				throw new IllegalStateException("Search button 'defaultLore' must be defined");
			if (searchingLore == null)
				throw new IllegalStateException("Search button 'searchingLore' must be defined");
		}

		@Override
		public SearchButton build() {
			validate();
			return new SearchButton(buildDisplay(), title, defaultLore, searchingLore);
		}
	}

}
