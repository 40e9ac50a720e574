/*
 * A button that can be picked up and dropped. It runs optional pickup and drop callbacks alongside
 * the click callback handled by GooeyButton. The Builder collects all three callbacks, either as
 * action consumers or as plain Runnables; build validates them and passes them, with the built
 * display, to the constructor.
 */
package nl.zaltavia.strooputil.gui.api.button.moveable;

import java.util.Collection;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import nl.zaltavia.strooputil.gui.api.button.ButtonAction;
import nl.zaltavia.strooputil.gui.api.button.GooeyButton;

public class MovableButton extends GooeyButton implements Movable {

	/**
	 * Either callback may be null, in which case the matching event does nothing.
	 */
	private Consumer<MovableButtonAction> onPickup;
	private Consumer<MovableButtonAction> onDrop;

	protected MovableButton(@Nonnull ItemStack display, @Nullable Consumer<ButtonAction> onClick, @Nullable Consumer<MovableButtonAction> onPickup, @Nullable Consumer<MovableButtonAction> onDrop) {
		super(display, onClick);
		this.onPickup = onPickup;
		this.onDrop = onDrop;
	}


	@Override
	public void onPickup(MovableButtonAction action) {
		if (onPickup != null) {
			onPickup.accept(action);
		}
	}

	@Override
	public void onDrop(MovableButtonAction action) {
		if (onDrop != null) {
			onDrop.accept(action);
		}
	}


	public static MovableButton.Builder builder() {
		return new MovableButton.Builder();
	}

	public static class Builder extends GooeyButton.Builder {

		/**
		 * Filled by the onPickup and onDrop builder methods and handed unchanged to the
		 * constructor.
		 */
		protected Consumer<MovableButtonAction> onPickup;
		protected Consumer<MovableButtonAction> onDrop;

		@Override
		public Builder display(@Nonnull ItemStack display) {
			super.display(display);
			return this;
		}

		@Override
		public Builder title(@Nullable ITextComponent title) {
			super.title(title);
			return this;
		}

		@Override
		public Builder lore(@Nullable Collection<String> lore) {
			super.lore(lore);
			return this;
		}

		@Override
		public <T> Builder lore(Class<T> type, @Nullable Collection<T> lore) {
			super.lore(type, lore);
			return this;
		}

		@Override
		public Builder onClick(@Nullable Consumer<ButtonAction> behaviour) {
			super.onClick(behaviour);
			return this;
		}

		@Override
		public Builder onClick(@Nullable Runnable behaviour) {
			super.onClick(behaviour);
			return this;
		}

		public Builder onPickup(@Nullable Consumer<MovableButtonAction> behaviour) {
			this.onPickup = behaviour;
			return this;
		}

		/**
		 * The Runnable form ignores the action. A null Runnable leaves any earlier pickup callback
		 * in place, while passing null to the Consumer overload clears it.
		 */
		public Builder onPickup(@Nullable Runnable behaviour) {
			if (behaviour != null) this.onPickup = action -> behaviour.run();
			return this;
		}

		public Builder onDrop(@Nullable Consumer<MovableButtonAction> behaviour) {
			this.onDrop = behaviour;
			return this;
		}

		/**
		 * As with onPickup, a null Runnable keeps the previous drop callback instead of clearing
		 * it.
		 */
		public Builder onDrop(@Nullable Runnable behaviour) {
			if (behaviour != null) this.onDrop = action -> behaviour.run();
			return this;
		}

		@Override
		public MovableButton build() {
			// Only the checks inherited from GooeyButton.Builder apply, since this builder adds
			// none of its own.
			validate();
			return new MovableButton(buildDisplay(), onClick, onPickup, onDrop);
		}
	}

}
