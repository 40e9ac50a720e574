/*
 * Tests the GUI buttons: linked Previous/Next buttons that move along a LinkedPage chain or call a
 * main-menu consumer, MovableButton pickup and drop, and SearchButton's lore switching. page
 * builds a one-row page with the previous button in slot 0, a name marker in slot 4 and the next
 * button in slot 8. Its onClose logs which marker was showing at close time. click sends a left
 * PICKUP click to the open container, and shown reads one of its slots. log is shared by every
 * callback, so one list assertion checks both which callbacks ran and their order.
 */
package nl.zaltavia.strooputil.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.gui.api.UIManager;
import nl.zaltavia.strooputil.gui.api.button.Button;
import nl.zaltavia.strooputil.gui.api.button.linked.LinkType;
import nl.zaltavia.strooputil.gui.api.button.linked.LinkedPageButton;
import nl.zaltavia.strooputil.gui.api.button.moveable.MovableButton;
import nl.zaltavia.strooputil.gui.api.button.search.SearchButton;
import nl.zaltavia.strooputil.gui.api.page.GooeyPage;
import nl.zaltavia.strooputil.gui.api.page.LinkedPage;
import nl.zaltavia.strooputil.gui.api.page.PageAction;
import nl.zaltavia.strooputil.gui.api.page.search.SearchPage;
import nl.zaltavia.strooputil.items.ItemHelper;
import nl.zaltavia.strooputil.items.ItemStackBuilder;
import org.junit.jupiter.api.Test;

class PageButtonsTest extends HostTest {
    final List<String> log = new ArrayList<>();

    static ItemStack named(String name) {
        return ItemStackBuilder.of(Items.field_221574_b).displayName(name).build();
    }

    static String name(ItemStack stack) {
        return stack.func_200301_q().getString();
    }

    ItemStack shown(int slot) {
        return alice.openContainer.func_75138_a().get(slot);
    }

    void click(int slot) {
        // Mouse button 0 with PICKUP is a plain left click; the movable-button test also sends a
        // QUICK_MOVE click directly.
        alice.openContainer.func_184996_a(slot, 0, ClickType.PICKUP, alice);
    }

    LinkedPage page(String name, Button previous, Button next) {
        Map<Integer, Button> buttons = new HashMap<>();
        buttons.put(0, previous);
        buttons.put(4, ItemStackBuilder.of(Items.field_221574_b).displayName(name).toGooeyButton());
        buttons.put(8, next);
        return new LinkedPage("T", 1, buttons) {
            public void onClose(PageAction action) {
                // Slot 4 is read at close time, so the entry shows that onClose runs before the
                // next page replaces the contents.
                log.add(name + " closed, showing " + name(shown(4)));
            }
        };
    }

    LinkedPageButton link(LinkType type, String name) {
        // The consumer logs the player's scoreboard name; a Previous button on the first page
        // calls it.
        return LinkedPageButton.builder().display(named(name)).linkType(type)
                .mainMenuConsumer(p -> log.add("menu " + p.getScoreboardName())).build();
    }

    @Test
    void linkedButtonsTurnPages() {
        Button previous = link(LinkType.Previous, "<"), next = link(LinkType.Next, ">");
        LinkedPage first = page("1", previous, next);
        // Both pages share the same two button instances.
        first.setNext(page("2", previous, next));
        UIManager.openUIForcefully(alice, first);
        click(8);
        assertEquals("2", name(shown(4)));
        // Next on the last page changes nothing and logs no close; the back click that follows
        // then returns to page 1.
        click(8);
        click(0);
        assertEquals("1", name(shown(4)));
        // Previous on the first page calls the main-menu consumer instead of turning the page, and
        // no close entry is logged for it.
        click(0);
        assertEquals(Arrays.asList("1 closed, showing 1", "2 closed, showing 2", "menu Alice"), log);
    }

    @Test
    void stackForPage() {
        LinkedPage p1 = new LinkedPage("T", 1, new HashMap<>()), p2 = new LinkedPage("T", 1, new HashMap<>()),
                p3 = new LinkedPage("T", 1, new HashMap<>());
        p1.setNext(p2);
        p2.setNext(p3);
        ItemStack none = named("none"), menu = named("menu");
        // The display name is rewritten for the target page: the number before the slash becomes
        // the target's page number and %totalPages% becomes the chain length, so from p1, "Page
        // 1/%totalPages%" shows "Page 2/3".
        LinkedPageButton next = LinkedPageButton.builder().display(named("Page 1/%totalPages%"))
                .linkType(LinkType.Next).buttonNotApplicable(none).build();
        // p3 is the last page, so Next has no target and the buttonNotApplicable stack itself is
        // returned.
        assertSame(none, next.getStackForPage(p3, 3));
        assertEquals("Page 2/3", name(next.getStackForPage(p1, 1)));
        LinkedPageButton.Builder previous = LinkedPageButton.builder().display(named("Page 3/%totalPages%"))
                .linkType(LinkType.Previous).buttonNotApplicable(none).mainMenuStack(menu);
        // On the first page, a Previous button without a main-menu consumer falls back to the
        // not-applicable stack, even though a menu stack is set.
        assertSame(none, previous.build().getStackForPage(p1));
        assertEquals("Page 2/3", name(previous.build().getStackForPage(p3, 3)));
        previous.mainMenuConsumer(p -> { });
        // With both a consumer and a mainMenuStack, the first page shows the menu stack.
        assertSame(menu, previous.build().getStackForPage(p1));
        // A consumer alone, with no mainMenuStack, still gives the not-applicable stack.
        assertSame(none, LinkedPageButton.builder().display(named("<")).linkType(LinkType.Previous)
                .buttonNotApplicable(none).mainMenuConsumer(p -> { }).build().getStackForPage(p1));
        // With no buttonNotApplicable set, the display stack shows even when there is no next
        // page.
        assertEquals("x", name(link(LinkType.Next, "x").getStackForPage(p3)));
        // Building without a link type throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> LinkedPageButton.builder().display(named("x")).build());
    }

    @Test
    void movableButtonIsPickedUpAndPutDown() {
        MovableButton button = MovableButton.builder().display(named("M")).onClick(() -> log.add("click"))
                .onPickup(() -> log.add("pickup")).onDrop(() -> log.add("drop")).build();
        UIManager.openUIForcefully(alice, new GooeyPage("T", 1, Collections.singletonMap(0, button)));
        // A shift-click only counts as a click; the button stays in slot 0.
        alice.openContainer.func_184996_a(0, 0, ClickType.QUICK_MOVE, alice);
        assertEquals("M", name(shown(0)));
        // A left click also logs a click and then picks the button up, leaving slot 0 empty;
        // clicking slot 5 drops it there.
        click(0);
        assertTrue(shown(0).func_190926_b());
        click(5);
        assertEquals("M", name(shown(5)));
        // The order shows that onClick fires on both clicks before pickup, and that drop comes
        // last.
        assertEquals(Arrays.asList("click", "click", "pickup", "drop"), log);
    }

    @Test
    void searchButtonTogglesSearchLore() {
        List<String> lore = Collections.singletonList("Query: %query%");
        ItemStack ui = new ItemStack(PixelmonItems.ui_element);
        // The display stack is the ui_element item; default lore and searching lore are separate
        // lists.
        SearchPage page = new SearchPage("T", 1, Collections.singletonMap(0, SearchButton.builder().display(ui)
                .title("Search").defaultLore(Collections.singletonList("Click")).searchingLore(lore).build()));
        UIManager.openUIForcefully(alice, page);
        // The first click starts searching; setText then fills %query% with the typed text and a
        // trailing underscore.
        click(0);
        page.setText("ab");
        assertEquals(Collections.singletonList("Query: ab_"), ItemHelper.getLore(shown(0)));
        // The second click stops searching, which restores the default lore, while the title stays
        // as the display name.
        click(0);
        assertEquals(Collections.singletonList("Click"), ItemHelper.getLore(shown(0)));
        assertEquals("Search", name(shown(0)));
        // Each of these is refused with IllegalStateException: a display that is not ui_element, a
        // missing default lore, and a missing searching lore.
        assertThrows(IllegalStateException.class, () -> SearchButton.builder().display(named("x")).defaultLore(lore).searchingLore(lore).build());
        assertThrows(IllegalStateException.class, () -> SearchButton.builder().display(ui).searchingLore(lore).build());
        assertThrows(IllegalStateException.class, () -> SearchButton.builder().display(ui).defaultLore(lore).build());
    }
}
