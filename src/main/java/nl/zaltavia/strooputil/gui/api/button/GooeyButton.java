/*
 * A button whose display stack can be replaced after creation and whose click behaviour is a
 * consumer that may be null; when it is null, clicks do nothing. Instances come from the nested
 * Builder. The builder requires a display, stamps the optional title and lore onto a copy of it,
 * and passes the stored consumer to the protected constructor.
 */
package nl.zaltavia.strooputil.gui.api.button;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import nl.zaltavia.strooputil.items.ItemHelper;
import nl.zaltavia.strooputil.text.TextHelper;

/**
 * A button that shows a stack and runs an optional click consumer.
 */
public class GooeyButton implements Button {

    /**
     * Not final: setDisplay changes what getDisplay returns on every later read.
     */
    private ItemStack display;
    private final Consumer<ButtonAction> onClick;

    protected GooeyButton(ItemStack display, @Nullable Consumer<ButtonAction> onClick) {
        this.display = display;
        this.onClick = onClick;
    }

    @Override
    public ItemStack getDisplay() {
        return display;
    }

    public void setDisplay(ItemStack display) {
        this.display = display;
    }

    @Override
    public void onClick(ButtonAction action) {
        if (onClick != null) {
            onClick.accept(action);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the display, title, lore and click behaviour. Title and lore are applied to a copy of
     * the display when the button is built.
     */
    public static class Builder {

        /**
         * Protected fields, validate and buildDisplay let subclasses of the builder add their own
         * checks and display steps.
         */
        protected ItemStack display;
        protected ITextComponent title;
        protected Collection<String> lore;
        protected Consumer<ButtonAction> onClick;

        public Builder display(ItemStack display) {
            this.display = display;
            return this;
        }

        public Builder title(@Nullable String title) {
            this.title = title == null ? null : TextHelper.getText(title);
            return this;
        }

        public Builder title(@Nullable ITextComponent title) {
            this.title = title;
            return this;
        }

        public Builder lore(@Nullable Collection<String> lore) {
            this.lore = lore;
            return this;
        }

        /**
         * Text components give their plain text; any other element gives String.valueOf.
         */
        public <T> Builder lore(Class<T> type, @Nullable Collection<T> lore) {
            // The type argument takes no part in the mapping, and a null element becomes the
            // string "null"; a null collection clears any earlier lore.
            this.lore = lore == null ? null : lore.stream()
                    .map(line -> line instanceof ITextComponent ? ((ITextComponent) line).getString() : String.valueOf(line))
                    .collect(Collectors.toList());
            return this;
        }

        public Builder onClick(@Nullable Consumer<ButtonAction> behaviour) {
            this.onClick = behaviour;
            return this;
        }

        public Builder onClick(@Nullable Runnable behaviour) {
            // Wraps the runnable so that it ignores the action; null clears any earlier behaviour.
            this.onClick = behaviour == null ? null : action -> behaviour.run();
            return this;
        }

        public GooeyButton build() {
            // validate must run first, because buildDisplay dereferences display without checking
            // it.
            validate();
            return new GooeyButton(buildDisplay(), onClick);
        }

        protected void validate() {
            if (display == null) throw new IllegalStateException("display must be defined!");
        }

        protected ItemStack buildDisplay() {
            // Because this is a copy, two buttons built from one builder get stacks that can be
            // changed separately, and the builder's stack stays as it was.
            ItemStack stack = display.func_77946_l();
            if (title != null) stack.func_200302_a(title);
            // The title is applied before the lore, and either step is skipped when it is unset.
            if (lore != null) ItemHelper.setLore(stack, lore);
            return stack;
        }
    }
}
