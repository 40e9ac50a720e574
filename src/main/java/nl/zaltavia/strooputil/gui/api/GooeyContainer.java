/*
 * Turns a Page into a chest container. The item list shows each slot's button display, or an empty
 * stack where there is no button. Each click is mapped to a ButtonClick and passed to the button
 * in that slot. A movable button is lifted out of the page's button map by a PICKUP click and put
 * back into an empty slot by a later click; the held button and its origin slot stay in fields
 * until then. Closing the menu returns a still-held button to its origin before the page's onClose
 * runs.
 */
package nl.zaltavia.strooputil.gui.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;

import nl.zaltavia.strooputil.gui.api.button.Button;
import nl.zaltavia.strooputil.gui.api.button.ButtonAction;
import nl.zaltavia.strooputil.gui.api.button.ButtonClick;
import nl.zaltavia.strooputil.gui.api.button.moveable.Movable;
import nl.zaltavia.strooputil.gui.api.button.moveable.MovableButtonAction;
import nl.zaltavia.strooputil.gui.api.page.Page;
import nl.zaltavia.strooputil.gui.api.page.PageAction;

/**
 * The chest menu of a page. Its slots show the page's buttons, and clicks go to those buttons.
 */
public class GooeyContainer extends Container {
    /**
     * While a button is held, the page's own button map is changed in place, so the page sees the
     * move.
     */
    private final Page page;
    /**
     * null when nothing is held; heldSlot only has meaning while this is set.
     */
    private Movable held;
    private int heldSlot;

    public GooeyContainer(Page page) {
        this.page = page;
    }

    @Override
    public List<ItemStack> func_75138_a() {
        List<ItemStack> stacks = new ArrayList<>();
        // Rows times nine slots: for example, 3 rows give slots 0 to 26. Buttons keyed outside
        // this range are never shown.
        for (int slot = 0; slot < page.getRows() * 9; slot++) {
            Button button = page.getButtons().get(slot);
            stacks.add(button == null ? ItemStack.field_190927_a : button.getDisplay());
        }
        return stacks;
    }

    /**
     * A click on a button runs its onClick; a PICKUP click on a movable one also picks it up. While
     * one is held, a click on an empty slot puts it down there.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
        ButtonClick click = toButtonClick(clickType, dragType);
        Button button = page.getButtons().get(slotId);
        if (button == null) {
            // Negative ids and ids past the chest's slots leave the button held, so it can only
            // land inside the page.
            if (held != null && slotId >= 0 && slotId < page.getRows() * 9) {
                Movable dropped = held;
                held = null;
                page.getButtons().put(slotId, dropped);
                dropped.onDrop(new MovableButtonAction(serverPlayer, click, dropped, page));
            }
            return ItemStack.field_190927_a;
        }
        // onClick runs before the pickup check, so a movable button gets both its click callback
        // and its pickup callback for the same PICKUP click.
        button.onClick(new ButtonAction(serverPlayer, click, button, page));
        // remove(slotId, button) only succeeds if the slot still maps to this button after onClick
        // ran. Only one button can be held at a time, so a click while holding only runs onClick.
        if (held == null && clickType == ClickType.PICKUP && button instanceof Movable && page.getButtons().remove(slotId, button)) {
            held = (Movable) button;
            heldSlot = slotId;
            held.onPickup(new MovableButtonAction(serverPlayer, click, held, page));
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        // A button still held goes back to the slot it was picked up from.
        if (held != null) {
            // If a click handler put another button into heldSlot in the meantime, this put
            // replaces it.
            page.getButtons().put(heldSlot, held);
            held = null;
        }
        page.onClose(new PageAction((ServerPlayerEntity) player, page));
    }

    /**
     * A dragType of 0 counts as the left button for PICKUP and QUICK_MOVE, and any other value
     * counts as the right button. Click types that are not listed here become OTHER.
     */
    private static ButtonClick toButtonClick(ClickType clickType, int dragType) {
        switch (clickType) {
            case PICKUP:
                return dragType == 0 ? ButtonClick.LEFT_CLICK : ButtonClick.RIGHT_CLICK;
            case QUICK_MOVE:
                return dragType == 0 ? ButtonClick.SHIFT_LEFT_CLICK : ButtonClick.SHIFT_RIGHT_CLICK;
            case CLONE:
                return ButtonClick.MIDDLE_CLICK;
            case THROW:
                return ButtonClick.THROW;
            default:
                return ButtonClick.OTHER;
        }
    }
}
