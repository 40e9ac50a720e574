/*
 * Builds a string command argument whose suggestions are the constants of an enum, optionally
 * lower-cased, and resolves the typed text back to a constant. getSuggestions filters the constant
 * names by the text typed so far. verifyAndGet looks up the upper-cased text and, on failure,
 * lists the valid choices in the same case used for suggestions.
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
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.text.TextHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Suggests the constants of an enum and resolves the typed name to one of them.
 */
public class EnumSuggestionProvider<S, T extends Enum<T>> implements SuggestionProvider<S> {
    private final String argName;
    private final Class<T> clazz;
    /**
     * This only controls how names are shown in suggestions and error messages, not how input is
     * matched.
     */
    private final boolean lowercase;

    public EnumSuggestionProvider(String argName, Class<T> clazz, boolean lowercase) {
        this.argName = argName;
        this.clazz = clazz;
        this.lowercase = lowercase;
    }

    public static <T extends Enum<T>> RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> choiceArgument(String argName, Class<T> clazz) {
        // The two-argument form defaults to lower-case display.
        return choiceArgument(argName, clazz, true);
    }

    public static <T extends Enum<T>> RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> choiceArgument(String argName, Class<T> clazz, boolean lowercase) {
        return Commands.func_197056_a(argName, StringArgumentType.string())
                .suggests(new EnumSuggestionProvider<>(argName, clazz, lowercase));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        String current = SuggestionProviderUtil.getContextValue(context, argName);
        // With lowercase set, constant FIRE_TYPE is offered as "fire_type".
        List<String> options = Arrays.stream(clazz.getEnumConstants()).map(e -> lowercase ? e.name().toLowerCase() : e.name()).collect(Collectors.toList());
        if (options.isEmpty()) {
            return Suggestions.empty();
        }
        for (String choice : options) {
            // This is a substring test, so "re" matches "fire"; empty input matches every choice.
            if (StringUtils.containsIgnoreCase(choice, current)) {
                builder.suggest(choice);
            }
        }
        return builder.buildFuture();
    }

    public static <T extends Enum<T>> T verifyAndGet(CommandContext<net.minecraft.command.CommandSource> context, String name, Class<T> clazz, boolean lowercase) throws CommandSyntaxException {
        String rep = StringArgumentType.getString(context, name);
        try {
            // Input is upper-cased before lookup, so "fire" and "Fire" both resolve to FIRE.
            // valueOf throws for an unknown name, and that exception is turned into the message
            // below.
            return Enum.valueOf(clazz, rep.toUpperCase());
        } catch (Exception e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Argument '" + rep + "' is not a valid choice. Valid choices: " + Arrays.stream(clazz.getEnumConstants()).map(constant -> lowercase ? constant.name().toLowerCase() : constant.name()).collect(Collectors.joining(", ")))).create();
        }
    }

    public static <T extends Enum<T>> T verifyAndGet(CommandContext<net.minecraft.command.CommandSource> context, String name, Class<T> clazz) throws CommandSyntaxException {
        return verifyAndGet(context, name, clazz, true);
    }
}
