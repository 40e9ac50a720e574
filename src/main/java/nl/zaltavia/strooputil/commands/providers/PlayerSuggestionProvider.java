/*
 * Builds a string command argument that suggests online player names starting with the typed text.
 * It then resolves the final text to a ServerPlayerEntity through the server's player list.
 * Suggestions get their candidates from getPlayerNames, which reads the server's name array and
 * filters it by the prefix. verifyAndGetPlayer turns a missing player or a missing argument into a
 * CommandSyntaxException with a readable message.
 */
package nl.zaltavia.strooputil.commands.providers;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

import nl.zaltavia.strooputil.server.ServerHelper;
import nl.zaltavia.strooputil.text.TextHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Suggests the names of online players and resolves the typed name to an online player.
 */
public class PlayerSuggestionProvider<S> implements SuggestionProvider<S> {
    private final String argName;

    PlayerSuggestionProvider(String argName) {
        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> playerArgument(String argName) {
        return getArgument(argName);
    }

    private static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> getArgument(String argName) {
        return Commands.func_197056_a(argName, StringArgumentType.string())
                .suggests(new PlayerSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Before the argument has been parsed, getContextValue yields "", which the empty-prefix
        // path below treats as "suggest everyone".
        String current = getContextValue(context, argName);
        // getPlayerNames already filters by a prefix, ignoring case like the check below.
        Collection<String> players = getPlayerNames(current);

        if (players.isEmpty()) {
            return Suggestions.empty();
        }
        // With no prefix, every name from the server is offered unfiltered.
        if (current.isEmpty()) {
            for (String s : players)
                builder.suggest(s);
            return builder.buildFuture();
        }
        for (String choice : players) {
            if (StringUtils.startsWithIgnoreCase(choice, current)) {
                builder.suggest(choice);
            }
        }
        return builder.buildFuture();
    }

    /**
     * Any failure, such as an argument not yet present in the context, becomes an empty string
     * instead of an exception.
     */
    public static String getContextValue(CommandContext<?> context, String argName) {
        try {
            return StringArgumentType.getString(context, argName);
        } catch (Exception ignore) {
            return "";
        }
    }

    private List<String> getPlayerNames(String prefix) {
        // For an empty prefix, the array is wrapped as a list without filtering.
        if (prefix.isEmpty()) return Arrays.asList(ServerHelper.getServer().func_71213_z());
        return Arrays.stream(ServerHelper.getServer().func_71213_z())
                .filter(s -> StringUtils.startsWithIgnoreCase(s, prefix))
                .collect(Collectors.toList());
    }

    /**
     * @return the player if valid.
     * @throws CommandSyntaxException e
     */
    public static ServerPlayerEntity verifyAndGetPlayer(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String target = StringArgumentType.getString(context, name);
            ServerPlayerEntity player = ServerHelper.getServer().func_184103_al().func_152612_a(target);
            // A null from the player list lookup means no player matched the typed name.
            if (player == null) {
                throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the player: " + target)).create();
            }
            return player;
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
