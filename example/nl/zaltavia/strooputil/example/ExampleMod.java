/*
 * Builds a server with one player, registers a cooldown command that takes a duration argument and
 * can also be called as "cd", then runs "/cd 1h30m" as that player and prints the first message
 * the player received. The command body runs inside CommandHelper.commandSafeGuard. It reads the
 * argument with DurationSuggestionProvider.verifyAndParse and replies through
 * TextHelper.sendMessage, so the printed line is whatever that reply became.
 */
package nl.zaltavia.strooputil.example;

import com.mojang.brigadier.CommandDispatcher;

import java.time.Duration;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

import nl.zaltavia.strooputil.Lang;
import nl.zaltavia.strooputil.commands.CommandHelper;
import nl.zaltavia.strooputil.commands.providers.DurationSuggestionProvider;
import nl.zaltavia.strooputil.text.TextHelper;

/**
 * Plays a mod that uses the library on the stand-in server: a "/cooldown <time>" command with the
 * alias "/cd", run by a player through the alias.
 */
public class ExampleMod {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        ServerPlayerEntity steve = new ServerPlayerEntity(server, server.getWorld(new ResourceLocation("overworld")), "Steve");
        server.func_184103_al().addPlayer(steve);

        CommandDispatcher<CommandSource> dispatcher = server.func_195571_aL().func_197054_a();
        // registerWithAlias takes the finished literal tree, so the alias gets the same duration
        // argument and the same executor as the main name.
        CommandHelper.registerWithAlias(Commands.func_197057_a("cooldown")
                .then(DurationSuggestionProvider.duration("time")
                        .executes(ctx -> CommandHelper.commandSafeGuard(ctx, "ExampleMod", () -> {
                            Duration time = DurationSuggestionProvider.verifyAndParse(ctx, "time");
                            // For "1h30m" the duration is 3600 + 1800 = 5400 seconds, which is the
                            // number that appears in the reply.
                            TextHelper.sendMessage(ctx.getSource(), Lang.G_PREFIX + "Cooldown set to " + time.getSeconds() + " seconds.");
                            return null;
                        }))), "cd", dispatcher);

        CommandHelper.playerCommand(steve, "/cd 1h30m");
        // Reads only the first message, so this relies on the command having run and replied
        // before this line, with no server tick in between.
        System.out.println("Steve was sent: " + steve.messages.get(0).getString());
    }
}
