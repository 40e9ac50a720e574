/*
 * Command utilities for a Brigadier dispatcher. They register a command under extra alias
 * redirects, test whether a source is the console, and run a command string as a player. That last
 * path hops onto the server thread when needed and records each player's last forced command.
 * commandSafeGuard wraps a command body: syntax and command exceptions pass through, and any other
 * failure is logged and reported to the sender as a generic error.
 */
package nl.zaltavia.strooputil.commands;

import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.util.helpers.BrigadierHelper;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import nl.zaltavia.strooputil.Settings;
import nl.zaltavia.strooputil.text.TextHelper;

public class CommandHelper {
    public static AtomicInteger delay = new AtomicInteger(0);

    public static void registerWithAlias(LiteralArgumentBuilder<CommandSource> command, String alias, CommandDispatcher<CommandSource> dispatcher) {
        registerWithAliases(command, Lists.newArrayList(alias), dispatcher);
    }

    public static void registerWithAliases(LiteralArgumentBuilder<CommandSource> command, List<String> aliases, CommandDispatcher<CommandSource> dispatcher) {
        for (String alias : aliases) {
            // register runs once per alias and returns the command's node, which buildRedirect
            // points the alias at. An empty list registers nothing, not even the main command.
            dispatcher.getRoot().addChild(
                    BrigadierHelper.buildRedirect(alias, dispatcher.register(command))
            );
        }
    }

    private static final UUID ZALTAVIA = UUID.fromString("00000000-0000-4000-8000-000000000000");

    /**
     * List of all forced commands last executed by player.
     */
    public static HashMap<UUID, String> lastForcedCommands = new HashMap<>();

    /**
     * Both overloads treat a source as console when func_197022_f() returns null; this one first
     * unwraps the context.
     */
    public static boolean isConsole(CommandContext<CommandSource> context) {
        return context.getSource().func_197022_f() == null;
    }

    public static boolean isConsole(CommandSource source) {
        return source.func_197022_f() == null;
    }

    private static void execute(String command) {
        ServerLifecycleHooks.getCurrentServer().func_195571_aL().func_197059_a(ServerLifecycleHooks.getCurrentServer().func_195573_aM(), command);
    }

    /**
     * Executes command as the given player.
     */
    public static void playerCommand(PlayerEntity player, String command) {
        //Game commands should be ran on the game thread.
        if (!ServerLifecycleHooks.getCurrentServer().func_213162_bc()) {
            // The call is queued on the server and re-enters this method, so the record and
            // dispatch below only run where func_213162_bc() is true.
            ServerLifecycleHooks.getCurrentServer().execute(() -> playerCommand(player, command));
            return;
        }
        // Keyed by player, so each new forced command overwrites that player's previous entry. It
        // is recorded before dispatch, so it is kept even if the command fails.
        lastForcedCommands.put(player.func_110124_au(), command);
        ServerLifecycleHooks.getCurrentServer().func_195571_aL().func_197059_a(player.func_195051_bN(), command);
    }

    /**
     * Returns 1 when the callable finishes, whatever it returns, and 0 after a handled failure.
     */
    public static int commandSafeGuard(CommandContext<CommandSource> ctx, String mod, Callable<?> c) throws CommandSyntaxException, CommandException {
        try {
            // When not in production, this warning is broadcast on every invocation, before the
            // command body runs.
            if (!Settings.isProduction) TextHelper.sendMessageToServer("&7&oThis version of " + mod + " is unreleased, made by Jan Jansen. It's &nnot&7&o allowed to use this version on live servers!");
            c.call();
            return 1;
        } catch (Throwable e) {
            // These two are rethrown so the normal command error reporting shows them. Everything
            // else, Errors included, is caught, printed, and answered with a generic message to
            // the sender.
            if (e instanceof CommandSyntaxException) {
                throw ((CommandSyntaxException) e);
            } else if (e instanceof CommandException) {
                throw ((CommandException) e);
            } else {
                e.printStackTrace();
                ctx.getSource().func_197021_a(TextHelper.getText("&cSomething went wrong while executing this " + mod + " command! The error has been logged."));
            }
            return 0;
        }
    }
}
