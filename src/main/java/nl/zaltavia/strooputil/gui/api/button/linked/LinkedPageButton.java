/*
 * A page-navigation button for LinkedPage screens. A click first runs any configured callback,
 * then closes the current page and forcefully opens the previous or next page, or hands a Previous
 * click on page 1 to a main-menu consumer. getStackForPage picks the item to show for a given
 * page: it swaps in a not-applicable or main-menu stack at either end and rewrites an "N/" page
 * counter in the item's name. The Builder keeps the display stack as given as the original stack,
 * and it refuses to build without a link type.
 */
package nl.zaltavia.strooputil.gui.api.button.linked;

import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import nl.zaltavia.strooputil.gui.api.UIManager;
import nl.zaltavia.strooputil.gui.api.button.ButtonAction;
import nl.zaltavia.strooputil.gui.api.button.GooeyButton;
import nl.zaltavia.strooputil.gui.api.page.LinkedPage;
import nl.zaltavia.strooputil.gui.api.page.Page;
import nl.zaltavia.strooputil.gui.api.page.PageAction;
import nl.zaltavia.strooputil.text.TextHelper;

public class LinkedPageButton extends GooeyButton {

    private LinkType linkType;
    /**
     * Receives the clicking player when a Previous button is clicked on page 1, instead of page
     * navigation.
     */
    private Consumer<ServerPlayerEntity> mainMenuConsumer;
    /**
     * Shown in place of the normal stack where the link leads nowhere: on the last page for Next,
     * and on page 1 for Previous.
     */
    private ItemStack buttonNotApplicableStack;
    /**
     * The stack passed to Builder.display; getStackForPage returns it as is or with a renamed
     * counter.
     */
    private ItemStack originalButtonStack;
    /**
     * Shown on page 1 by a Previous button, but only when a main-menu consumer is also set.
     */
    private ItemStack mainMenuStack;

    protected LinkedPageButton(@Nonnull ItemStack display, @Nullable Consumer<ButtonAction> onClick, @Nonnull LinkType linkType, @Nullable Consumer<ServerPlayerEntity> mainMenuConsumer, @Nullable ItemStack buttonNotApplicableStack, @Nullable ItemStack originalButtonStack, @Nullable ItemStack mainMenuStack) {
        super(display, onClick);
        this.linkType = linkType;
        this.mainMenuConsumer = mainMenuConsumer;
        this.buttonNotApplicableStack = buttonNotApplicableStack;
        this.originalButtonStack = originalButtonStack;
        this.mainMenuStack = mainMenuStack;
    }

    @Override
    public void onClick(@Nonnull ButtonAction action) {
        // The builder's click callback runs before any navigation, and it also runs when the page
        // is not a LinkedPage.
        super.onClick(action);
        if(action.getPage() instanceof LinkedPage) {
            LinkedPage linkedPage = (LinkedPage) action.getPage();
            // On page 1, a set main-menu consumer takes the click of a Previous button; a Next
            // button still goes to the next page.
            if(linkType == LinkType.Previous && linkedPage.getCurrentPage() == 1 && mainMenuConsumer != null) {
                mainMenuConsumer.accept(action.getPlayer());
            } else {
                Page targetPage = linkType == LinkType.Previous ? linkedPage.getPrevious() : linkedPage.getNext();
                // A null target, such as Next on the last page, means no navigation happens and
                // the current page stays open.
                if(targetPage != null) {
                    // The current page's close handling runs before the target page is opened.
                    linkedPage.onClose(new PageAction(action.getPlayer(), linkedPage));
                    UIManager.openUIForcefully(action.getPlayer(), targetPage);
                }
            }
        }
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public Consumer<ServerPlayerEntity> getMainMenuConsumer() {
        return mainMenuConsumer;
    }

    public ItemStack getMainMenuStack() {
        return mainMenuStack;
    }

    public ItemStack getButtonNotApplicableStack() {
        return buttonNotApplicableStack;
    }

    public ItemStack getOriginalButtonStack() {
        return originalButtonStack;
    }

    public ItemStack getStackForPage(LinkedPage page) {
        // Without a page number, the counter in the name is left unchanged.
        return getStackForPage(page, null);
    }

    public ItemStack getStackForPage(LinkedPage page, Integer pageNumber) {
        // A Next button without a not-applicable stack skips this branch and falls through to the
        // plain display, even on the last page.
        if(getLinkType().equals(LinkType.Next) && getButtonNotApplicableStack() != null) {
            if(page.getCurrentPage() == page.getTotalPages()) {
                return getButtonNotApplicableStack();
            } else {
                if(pageNumber != null) {
                    // Example: the name "Page 2/%totalPages%" with 5 total pages and pageNumber 2
                    // first becomes "Page 2/5"; the counter match "2/" then becomes "3/", giving
                    // "Page 3/5".
                    String name = getOriginalButtonStack().func_200301_q().getString().replace("%totalPages%", ""+page.getTotalPages());
                    // Matches one to three digits followed by a slash; replaceAll below rewrites
                    // every such match, not only the first.
                    Matcher matcher = Pattern.compile("\\d{1,3}\\/").matcher(name);
                    if(matcher.find()) {
                        name = matcher.replaceAll(pageNumber+1+"/");
                    }
                    // The rewritten name keeps the style of the original stack's name.
                    return getOriginalButtonStack().func_200302_a(TextHelper.getText(name).func_230530_a_(getOriginalButtonStack().func_200301_q().func_150256_b()));
                } else {
                    return getOriginalButtonStack();
                }
            }
        } else if(getLinkType().equals(LinkType.Previous) && (getButtonNotApplicableStack() != null || getMainMenuStack() != null)) {
            // On page 1 a set main-menu consumer shows the main-menu stack if there is one;
            // otherwise the not-applicable stack, or else the button's own display, is shown.
            if(page.getCurrentPage() == 1) {
                if(getMainMenuConsumer() != null && getMainMenuStack() != null) {
                    return getMainMenuStack();
                }
                return getButtonNotApplicableStack() != null ? getButtonNotApplicableStack() : getDisplay();
            } else {
                // The same counter rewrite as for Next, but one lower: pageNumber 3 turns "3/"
                // into "2/".
                if(pageNumber != null) {
                    String name = getOriginalButtonStack().func_200301_q().getString().replace("%totalPages%", ""+page.getTotalPages());
                    Matcher matcher = Pattern.compile("\\d{1,3}\\/").matcher(name);
                    if(matcher.find()) {
                        name = matcher.replaceAll(pageNumber-1+"/");
                    }
                    return getOriginalButtonStack().func_200302_a(TextHelper.getText(name).func_230530_a_(getOriginalButtonStack().func_200301_q().func_150256_b()));
                } else {
                    return getOriginalButtonStack();
                }
            }
        } else {
            // Reached by a Next button without a not-applicable stack, and by a Previous button
            // with neither extra stack.
            return getDisplay();
        }
    }

    public static LinkedPageButton.Builder builder() {
        return new LinkedPageButton.Builder();
    }

    public static class Builder extends GooeyButton.Builder {

        private LinkType linkType;
        private Consumer<ServerPlayerEntity> mainMenuConsumer = null;
        private ItemStack buttonNotApplicableStack = null;
        private ItemStack originalButtonStack = null;
        private ItemStack mainMenuStack = null;


        @Override
        public Builder display(@Nonnull ItemStack display) {
            super.display(display);
            // Stored apart from the built display so that getStackForPage can return or rename
            // this stack as it was passed in.
            originalButtonStack = display;
            return this;
        }

        public Builder buttonNotApplicable(@Nonnull ItemStack buttonNotApplicableStack) {
            this.buttonNotApplicableStack = buttonNotApplicableStack;
            return this;
        }

        public Builder mainMenuStack(@Nonnull ItemStack mainMenuStack) {
            this.mainMenuStack = mainMenuStack;
            return this;
        }

        @Override
        public Builder title(@Nullable String title) {
            super.title(title);
            return this;
        }

        @Override
        public Builder title(@Nullable ITextComponent title) {
            super.title(title);
            return this;
        }

        @Override
        public Builder onClick(@Nullable Consumer<ButtonAction> behaviour) {
            super.onClick(behaviour);
            return this;
        }

        public Builder linkType(@Nonnull LinkType linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder mainMenuConsumer(@Nonnull Consumer<ServerPlayerEntity> mainMenuConsumer) {
            this.mainMenuConsumer = mainMenuConsumer;
            return this;
        }

        @Override
        public LinkedPageButton build() {
            validate();
            return new LinkedPageButton(buildDisplay(), onClick, linkType, mainMenuConsumer, buttonNotApplicableStack, originalButtonStack, mainMenuStack);
        }

        @Override
        protected void validate() {
            super.validate();
            // Without a link type, neither onClick nor getStackForPage could choose a direction,
            // so building fails early.
            if(this.linkType == null) throw new IllegalStateException("link type must be defined!");
        }

    }
}
