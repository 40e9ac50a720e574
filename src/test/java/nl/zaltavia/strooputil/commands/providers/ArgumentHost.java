/*
 * Base class for argument tests. A command built from one required argument stores the value that
 * its getter reads. typed runs a line as alice and returns that value, or her messages joined with
 * "|" when the command stored nothing, so one assertion can cover both success and error text.
 */
package nl.zaltavia.strooputil.commands.providers;

import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.HostTest;

public abstract class ArgumentHost extends HostTest {
    private Object got;

    protected interface Get {
        Object get(CommandContext<CommandSource> c) throws CommandSyntaxException;
    }

    protected RequiredArgumentBuilder<CommandSource, ?> store(RequiredArgumentBuilder<CommandSource, ?> arg, Get get) {
        return arg.executes(c -> {
            got = get.get(c);
            return 1;
        });
    }

    protected void cmd(String name, RequiredArgumentBuilder<CommandSource, ?> arg, Get get) {
        dispatcher.register(Commands.func_197057_a(name).then(store(arg, get)));
    }

    /** The command's value, or else Alice's messages. */
    protected Object typed(String line) {
        // Reset before each run so that a failed parse never returns the previous line's value.
        got = null;
        alice.messages.clear();
        run(alice.func_195051_bN(), line);
        return got != null ? got : String.join("|", sent(alice.messages));
    }

    /**
     * Completions as seen by the player alice; in the player test, for example, "t al" yields only
     * "Alice".
     */
    protected List<String> tab(String typed) {
        return suggest(alice.func_195051_bN(), typed);
    }
}
