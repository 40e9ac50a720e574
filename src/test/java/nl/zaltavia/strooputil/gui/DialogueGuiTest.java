/*
 * Checks DialogueGui's sequence: it closes any open menu, shows the dialogue lines a tick later,
 * and runs the after action once when that player's dialogue ends. The static block registers
 * DialogueGui on the Pixelmon bus so the DialogueEndedEvent posted by end reaches it. log records
 * page closes and after actions in the order they happen, so one list assertion checks both which
 * callbacks ran and their order.
 */
package nl.zaltavia.strooputil.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.dialogue.DialogueEndedEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.player.ServerPlayerEntity;
import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.gui.api.UIManager;
import nl.zaltavia.strooputil.gui.api.page.GooeyPage;
import nl.zaltavia.strooputil.gui.api.page.PageAction;
import org.junit.jupiter.api.Test;

class DialogueGuiTest extends HostTest {
    static {
        // Registers DialogueGui's handlers once, when the class loads; without this, the events
        // posted by end would have no listener.
        Pixelmon.EVENT_BUS.register(DialogueGui.class);
    }

    final List<String> log = new ArrayList<>();

    static void end(ServerPlayerEntity player) {
        Pixelmon.EVENT_BUS.post(new DialogueEndedEvent(player));
    }

    @Test
    void closesMenuShowsLinesThenRunsAfterOnce() {
        // Starting from an empty dialogue list lets the test see exactly when lines arrive.
        Dialogue.setPlayerDialogueData(alice, new ArrayList<>(), false);
        UIManager.openUIForcefully(alice, new GooeyPage("T", 1, new HashMap<>()) {
            public void onClose(PageAction action) {
                log.add("closed");
            }
        });
        DialogueGui.builder().title("Oak").text("Hi", "Bye").after(() -> log.add("after")).sendTo(alice);
        // sendTo closes the open page at once, which fires its onClose.
        assertNull(alice.openContainer);
        tick(1);
        // Nothing is shown after one tick; the lines appear only after the second.
        assertTrue(Dialogue.getPlayerDialogueData(alice).isEmpty());
        tick(1);
        assertEquals(Arrays.asList("Oak: Hi", "Oak: Bye"), Dialogue.getPlayerDialogueData(alice).stream()
                .map(d -> d.title + ": " + d.text).collect(Collectors.toList()));
        // An end event for a different player must not trigger alice's after action.
        end(join("Bob"));
        assertEquals(Collections.singletonList("closed"), log);
        end(alice);
        // The second end for alice adds nothing, so the after action runs once only.
        end(alice);
        assertEquals(Arrays.asList("closed", "after"), log);
    }

    @Test
    void badInputRefusedAndFailingAfterTold() {
        DialogueGui.Builder noTitle = DialogueGui.builder().text("Hi").after(() -> log.add("after"));
        // A builder with no title, or with an empty text list, is refused with
        // IllegalArgumentException when sent.
        assertThrows(IllegalArgumentException.class, () -> noTitle.sendTo(alice));
        assertThrows(IllegalArgumentException.class, () -> DialogueGui.builder().title("Oak").text(Collections.emptyList()).sendTo(alice));
        // The refused builders registered nothing, so this end runs no after action.
        end(alice);
        assertTrue(log.isEmpty());
        DialogueGui.builder().title("Oak").text("Hi").after(() -> {
            throw new IllegalStateException();
        }).sendTo(alice);
        tick(2);
        end(alice);
        end(alice);
        // The throwing after action is caught and reported to the player as one error line, even
        // though end is posted twice.
        assertEquals(Collections.singletonList("§cSomething went wrong while loading the action after this dialogue! The error has been logged."), sent(alice.messages));
    }
}
