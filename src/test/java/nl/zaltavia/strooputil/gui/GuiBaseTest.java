/*
 * Tests GuiBase, which gets its page from loadPage and opens it for the player on a later tick.
 * gui turns a Supplier into that loadPage. step advances the server one tick at a time and waits
 * for any thread named "strooputil-task", so loading started on that tick finishes before the
 * assertions run. shown reads the display name in slot 0, where each test page puts its marker.
 */
package nl.zaltavia.strooputil.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.item.Items;
import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.gui.api.button.Button;
import nl.zaltavia.strooputil.gui.api.page.GooeyPage;
import nl.zaltavia.strooputil.gui.api.page.LinkedPage;
import nl.zaltavia.strooputil.items.ItemStackBuilder;
import org.junit.jupiter.api.Test;

class GuiBaseTest extends HostTest {
    static Map<Integer, Button> marker(String name) {
        // A single button in slot 0, named after the page, so shown() can tell pages apart.
        return Collections.singletonMap(0, ItemStackBuilder.of(Items.field_221574_b).displayName(name).toGooeyButton());
    }

    static LinkedPage page(String name) {
        return new LinkedPage("T", 1, marker(name));
    }

    GuiBase gui(Supplier<GooeyPage> pages) {
        return new GuiBase(alice) {
            protected GooeyPage loadPage() {
                return pages.get();
            }
        };
    }

    // ticks, each followed by waiting for the async tasks it started
    void step(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            tick(1);
            // Threads are found by name and each one gets up to two seconds to finish.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("strooputil-task")) t.join(2000);
            }
        }
    }

    String shown() {
        return alice.openContainer.func_75138_a().get(0).func_200301_q().getString();
    }

    @Test
    void opensLoadedPageAfterDelay() throws InterruptedException {
        // With 3 as the second argument, the page is still closed after three ticks and shows on
        // the fourth.
        gui(() -> page("A")).openGUI(1, 3);
        step(3);
        assertNull(alice.openContainer);
        step(1);
        assertEquals("A", shown());
        // A page built with one row gives a container of 9 slots.
        assertEquals(9, alice.openContainer.func_75138_a().size());
    }

    @Test
    void opensNthLinkedPageElseFirst() throws InterruptedException {
        GuiBase gui = gui(() -> {
            LinkedPage first = page("P1");
            first.setNext(page("P2"));
            first.getNext().setNext(page("P3"));
            return first;
        });
        // Page 3 is two links down the chain; page 4 is past its end, so the first page opens
        // instead.
        gui.openGUI(3);
        step(2);
        assertEquals("P3", shown());
        gui.openGUI(4);
        step(2);
        assertEquals("P1", shown());
        // A plain GooeyPage has no links, so page number 2 still opens it.
        gui(() -> new GooeyPage("T", 1, marker("G"))).openGUI(2);
        step(2);
        assertEquals("G", shown());
    }

    @Test
    void failureIsTold() throws InterruptedException {
        // A loader that throws leaves the menu closed and sends the player a single error line.
        gui(() -> {
            throw new IllegalStateException();
        }).openGUI();
        step(2);
        assertNull(alice.openContainer);
        assertEquals(Collections.singletonList("§cSomething went wrong while loading the GUI! The error has been logged."), sent(alice.messages));
    }
}
