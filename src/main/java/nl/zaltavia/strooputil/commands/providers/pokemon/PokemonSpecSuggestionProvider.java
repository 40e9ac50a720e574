/*
 * Offers Pixelmon's spec requirement names as suggestions for a greedy string argument and parses
 * the whole argument into a PokemonSpecification. The names are fetched from
 * PokemonSpecificationProxy by the first constructor call and stored statically for all instances.
 * parseAndGet splits the argument text on spaces and hands the pieces to
 * PokemonSpecificationProxy.create.
 */
package nl.zaltavia.strooputil.commands.providers.pokemon;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.pixelmonmod.api.pokemon.PokemonSpecification;
import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.SuggestionProviderUtil;
import nl.zaltavia.strooputil.text.TextHelper;

public class PokemonSpecSuggestionProvider<S> implements SuggestionProvider<S> {
    /**
     * Null until the first constructor runs, then holds a fixed-size list view over the returned
     * name array.
     */
    private static List<String> specs;
    private final String argName;

    private PokemonSpecSuggestionProvider(String argName) {
        if(specs == null) {
            specs = Arrays.asList(PokemonSpecificationProxy.getRequirementNames());
        }
        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> specArgument(String argName) {
        // greedyString takes the rest of the input, spaces included, so this argument must be the
        // last one in its command.
        return Commands.func_197056_a(argName, StringArgumentType.greedyString()).suggests(new PokemonSpecSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Each name is compared against the whole text read for the argument, spaces included, not
        // just its last word.
        return SuggestionProviderUtil.applySuggestionsForCollection(context,builder,specs,argName);
    }

    public static PokemonSpecification parseAndGet(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String specs = StringArgumentType.getString(context, name);

            // Splits on single spaces: "a b" gives ["a","b"], while "a  b" gives ["a","","b"]
            // because consecutive spaces make an empty token.
            return PokemonSpecificationProxy.create(specs.split(" "));
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
