/*
 * Tests ClickEventRunnable: registering its command once, turning a Runnable into a RUN_COMMAND
 * click event, single-use events, the reply to unknown or malformed ids, and removal of expired
 * entries. Each click runs the event's command text as alice through the test dispatcher and
 * returns what she was sent.
 */
package nl.zaltavia.strooputil.text;

import com.mojang.brigadier.Command;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.event.ClickEvent;

import nl.zaltavia.strooputil.HostTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClickEventRunnableTest extends HostTest {
    private static final String GONE = "§cThis action is no longer available.";
    /**
     * Node path of the registered command: the literal and then its uuid argument.
     */
    private static final List<String> PATH = Arrays.asList("strooputil-clickevent", "uuid");
    private int clicks;

    @BeforeEach
    void register() {
        ClickEventRunnable.ensureIsRegistered(dispatcher);
    }

    private String click(String command) {
        alice.messages.clear();
        run(alice.func_195051_bN(), command);
        // Messages are cleared first, so only this click's replies are joined with |.
        return String.join("|", sent(alice.messages));
    }

    @Test
    void registersOnce() {
        Command<CommandSource> command = dispatcher.findNode(PATH).getCommand();
        ClickEventRunnable.ensureIsRegistered(dispatcher);
        // A second registration must leave the existing command object in place.
        assertSame(command, dispatcher.findNode(PATH).getCommand());
    }

    @Test
    void clickRunsRunnable() {
        ClickEvent event = ClickEventRunnable.getRunnableClickEvent(() -> clicks++);
        assertEquals(ClickEvent.Action.RUN_COMMAND, event.func_150669_a());
        // A successful click sends nothing; a plain event can be clicked again, while one made
        // with true runs once and then answers with GONE.
        assertEquals("", click(event.func_150668_b()));
        assertEquals("", click(event.func_150668_b()));
        assertEquals(2, clicks);
        ClickEvent once = ClickEventRunnable.getRunnableClickEvent(() -> clicks++, true);
        assertEquals("", click(once.func_150668_b()));
        assertEquals(GONE, click(once.func_150668_b()));
        assertEquals(3, clicks);
        // A random UUID, a word that is not a UUID and a missing argument all get the same GONE
        // reply.
        for (String bad : new String[]{"/strooputil-clickevent " + UUID.randomUUID(), "/strooputil-clickevent nope", "/strooputil-clickevent"})
            assertEquals(GONE, click(bad));
    }

    @Test
    void cleanerDropsExpired() throws Exception {
        ClickEvent kept = ClickEventRunnable.getRunnableClickEvent(() -> clicks++);
        ClickEvent old = ClickEventRunnable.getRunnableClickEvent(() -> clicks++);
        click(kept.func_150668_b());
        Field expireAt = ClickEventRunnable.class.getDeclaredField("expireAt");
        expireAt.setAccessible(true);
        ((Map<UUID, Instant>) expireAt.get(null)).put(UUID.fromString(old.func_150668_b().split(" ")[1]), Instant.EPOCH);
        tick(1200);
        assertEquals("", click(kept.func_150668_b()));
        assertEquals(GONE, click(old.func_150668_b()));
    }
}
