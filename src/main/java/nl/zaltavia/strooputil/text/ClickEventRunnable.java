/*
 * Turns server-side Runnables into chat click events. Each Runnable is stored under a random UUID,
 * and the click event runs a command carrying that UUID, which the registered command handler
 * looks up and runs. Three static collections keyed by the same UUID (runnables, the one-time set
 * and expiry instants) form the shared state. generate fills them, execute reads them and clears
 * one-time entries, and a cleaner task started on first use drops entries whose five-minute
 * lifetime has passed. ensureIsRegistered must have run on the dispatcher before a click can be
 * handled.
 */
package nl.zaltavia.strooputil.text;

import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.event.ClickEvent;

import nl.zaltavia.strooputil.commands.CommandHelper;
import nl.zaltavia.strooputil.scheduler.Task;

public class ClickEventRunnable {
    /**
     * Keyed by the UUID that is embedded in the click command's text.
     */
    private static final HashMap<UUID, Runnable> runnables = new HashMap<>();
    /**
     * UUIDs whose entries are removed from all three collections after their first completed run.
     */
    private static final HashSet<UUID> oneTimes = new HashSet<>();
    private static final String COMMAND = "strooputil-clickevent";

    /**
     * Each event stays runnable for five minutes from creation, whether or not it has been
     * clicked.
     */
    private static final Duration CLICK_EVENT_LIFETIME = Duration.of(5, ChronoUnit.MINUTES);
    private static Task cleaner;
    private static final HashMap<UUID, Instant> expireAt = new HashMap<>();

    /**
     * Reusable event: the runnable can be triggered any number of times until it expires.
     */
    public static ClickEvent getRunnableClickEvent(Runnable r) {
        return generate(r, 0, false);
    }

    public static ClickEvent getRunnableClickEvent(Runnable r, boolean oneTime) {
        return generate(r, 0, oneTime);
    }

    /**
     * Can be called repeatedly; later calls find the existing node and return without registering
     * again.
     */
    public static void ensureIsRegistered(CommandDispatcher<CommandSource> dispatcher) {
        // Is it already registered?
        if (dispatcher.findNode(Lists.newArrayList(COMMAND)) != null) return;

        // One shared message for every refusal: a malformed, unknown or expired UUID, or the
        // command run without an argument.
        ITextComponent defaultErrorMessage = TextHelper.getText("&cThis action is no longer available.");

        dispatcher.register(Commands.func_197057_a(COMMAND)
                .requires(src -> src.func_197034_c(0))
                .then(Commands.func_197056_a("uuid", StringArgumentType.string())
                        .executes(ctx -> CommandHelper.commandSafeGuard(ctx, "StroopUtil", () -> execute(ctx, defaultErrorMessage))))
                .executes(context -> {
                    throw new SimpleCommandExceptionType(defaultErrorMessage).create();
                })
        );
    }

    /**
     * Parses the uuid argument, refuses missing or expired entries, runs the runnable and, for
     * one-time events, removes all three entries afterwards, returning 1 as the command result.
     */
    private static int execute(CommandContext<CommandSource> context, ITextComponent defaultErrorMessage) throws CommandSyntaxException {
        UUID uuid;
        try {
            uuid = UUID.fromString(StringArgumentType.getString(context, "uuid"));
        } catch (IllegalArgumentException e) {// This should not happen, but just in case people make up their own uuids
            throw new SimpleCommandExceptionType(defaultErrorMessage).create();
        }

        Runnable runnable = runnables.get(uuid);
        // An entry past its expiry time is refused, even before the cleaner has removed it.
        if (runnable == null || expireAt.get(uuid).isBefore(Instant.now())) throw new SimpleCommandExceptionType(defaultErrorMessage).create();

        // Runs before the one-time removal, so if run() throws, the entry stays and can be clicked
        // again until it expires.
        runnable.run();

        if (oneTimes.contains(uuid)) {
            runnables.remove(uuid);
            oneTimes.remove(uuid);
            expireAt.remove(uuid);
        }

        return 1;
    }

    /**
     * Draws random UUIDs until one is unused, retrying on a collision or a
     * ConcurrentModificationException; once attempt passes 500 it gives up with a
     * RuntimeException.
     */
    private static ClickEvent generate(Runnable r, int attempt, boolean oneTime) {
        if (attempt > 500) throw new RuntimeException("Unable to create a runnable ClickEvent!");

        UUID uuid = UUID.randomUUID();
        if (runnables.containsKey(uuid)) return generate(r, attempt + 1, oneTime);

        // ConcurrentModificationException is annoying... Catch it and run again!
        try {
            runnables.put(uuid, r);
            expireAt.put(uuid, Instant.now().plus(CLICK_EVENT_LIFETIME));

            if (oneTime) oneTimes.add(uuid);
            // The cleaner is started lazily, with the first click event.
            ensureCleanerRuns();

            // The command text is a slash, the command name, a space and the UUID, which is the
            // form the registered uuid argument parses.
            return new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/" + COMMAND + " " + uuid);
        } catch (ConcurrentModificationException e) {
            return generate(r, attempt + 1, oneTime);
        }
    }

    /**
     * The null check on the static field means only the first call builds and submits the task;
     * later generate calls reuse it.
     */
    private static void ensureCleanerRuns() {
        if (cleaner == null) {
            cleaner = Task.builder()
                    .name("strooputil-clickable-event-cleaner-task")
                    .interval(1200L)
                    .delay(1200L)
                    .execute(() -> {
                        // Iterates a copy of expireAt, so removing expired keys from the real map
                        // inside the loop cannot throw ConcurrentModificationException.
                        for (Map.Entry<UUID, Instant> entry : new HashMap<>(expireAt).entrySet()) {
                            if (entry.getValue().isBefore(Instant.now())) {
                                expireAt.remove(entry.getKey());
                                runnables.remove(entry.getKey());
                                oneTimes.remove(entry.getKey());
                            }
                        }
                    })
                    .submit();
        }
    }
}
