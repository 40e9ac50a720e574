/*
 * Tests CommandHelper by registering small echo commands. Each one appends its word, or its own
 * name when run without a word, to a list, and adds the player's name unless the console ran it.
 * The tests check that aliases reach the same tree and how commandSafeGuard treats errors: syntax
 * and command exceptions still reach the player as their own message text, while other exceptions
 * become a generic error with result 0. They also check that a non-production build sends a notice
 * first, and that playerCommand runs at once from the test thread but waits for the next tick when
 * called from another thread.
 */
package nl.zaltavia.strooputil.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.Settings;

import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

class CommandHelperTest extends HostTest {
    private final List<String> log = new ArrayList<>();

    /**
     * Without an argument it logs the command name; with one, it logs the quoted or plain word
     * that was typed.
     */
    private LiteralArgumentBuilder<CommandSource> echo(String name) {
        return Commands.func_197057_a(name).executes(c -> log(c, name))
                .then(Commands.func_197056_a("w", StringArgumentType.string()).executes(c -> log(c, StringArgumentType.getString(c, "w"))));
    }

    private int log(CommandContext<CommandSource> c, String s) {
        // A console run logs the bare text; a player run appends "@" and the player's scoreboard
        // name, giving for example "now@Alice".
        log.add(CommandHelper.isConsole(c) ? s : s + "@" + ((PlayerEntity) c.getSource().func_197022_f()).getScoreboardName());
        return 1;
    }

    private int guard(CommandSource source, Callable<?> callable) {
        // Registering "g" again replaces the executor on the existing node, so each call runs its
        // own callable.
        dispatcher.register(Commands.func_197057_a("g").executes(c -> CommandHelper.commandSafeGuard(c, "Mod", callable)));
        return run(source, "g");
    }

    @Test
    void runsUnderNameAndAliases() {
        CommandHelper.registerWithAliases(echo("x"), asList("y", "z"), dispatcher);
        CommandHelper.registerWithAlias(echo("v"), "u", dispatcher);
        for (String line : new String[]{"x a", "y b", "z", "u c", "v"}) run(server.func_195573_aM(), line);
        // The log follows the order of the five lines. "z" and "v" have no word, so they log the
        // names of their commands, "x" and "v".
        assertEquals(asList("a", "b", "x", "c", "v"), log);
    }

    @Test
    void safeGuard() {
        CommandSource me = alice.func_195051_bN();
        assertEquals(1, guard(me, () -> alice.messages.add(new StringTextComponent("ok"))));
        guard(me, () -> { throw new SimpleCommandExceptionType(new LiteralMessage("syntax")).create(); });
        guard(me, () -> { throw new CommandException(new StringTextComponent("cmd")); });
        assertEquals(0, guard(me, () -> { throw new IllegalStateException("test"); }));
        // The two command-type exceptions show their own text. Only the IllegalStateException
        // gives the generic message, which names the mod string that was passed to the guard.
        assertEquals(asList("ok", "syntax", "cmd", "§cSomething went wrong while executing this Mod command! The error has been logged."), sent(alice.messages));
    }

    @Test
    void unreleasedNoticeFirst() {
        // Settings.isProduction is global state, so the finally block puts it back before any
        // later test runs.
        Settings.isProduction = false;
        try {
            guard(server.func_195573_aM(), () -> alice.messages.add(new StringTextComponent("ran")));
        } finally {
            Settings.isProduction = true;
        }
        String notice = "§7§oThis version of Mod is unreleased, made by Jan Jansen. It's §nnot§7§o allowed to use this version on live servers!";
        // The notice comes before the callable's output and reaches both alice and the console,
        // although the console ran the command.
        assertEquals(asList(notice, "ran"), sent(alice.messages));
        assertEquals(asList(notice), sent(server.messages));
    }

    @Test
    void playerCommand() throws InterruptedException {
        dispatcher.register(echo("p"));
        CommandHelper.playerCommand(alice, "p now");
        // Called from another thread, the command is queued instead of run, so until a tick passes
        // the log holds only "now@Alice".
        Thread other = new Thread(() -> CommandHelper.playerCommand(alice, "p later"));
        other.start();
        other.join();
        assertEquals(asList("now@Alice"), log);
        tick(1);
        assertEquals(asList("now@Alice", "later@Alice"), log);
        // The map is keyed by the player's id and holds the last forced line; remove both reads
        // the entry and clears it.
        assertEquals("p later", CommandHelper.lastForcedCommands.remove(alice.func_110124_au()));
    }
}
