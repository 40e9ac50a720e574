/*
 * Suggests species names by case-insensitive substring and resolves the typed value to a Species
 * through PixelmonSpecies.fromNameOrDex. The name set is read when the class initialises, and the
 * constructor reads it again if it was null then. verifyAndGetSpecies is also used by
 * FormSuggestionProvider for both its suggestions and its verification. An unknown value and a
 * missing argument each raise a CommandSyntaxException with a user-facing message.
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
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.SuggestionProviderUtil;
import nl.zaltavia.strooputil.text.TextHelper;

public class SpeciesSuggestionProvider<S> implements SuggestionProvider<S> {
    /**
     * Read at class initialisation; may be null if the registry was not ready, which the
     * constructor handles.
     */
    private static Set<String> species = PixelmonSpecies.getFormattedEnglishNameSet();
    private final String argName;

    private SpeciesSuggestionProvider(String argName) {
        // A null set is fetched again here, so a provider built later can still get names.
        if(species == null) {
            species = PixelmonSpecies.getFormattedEnglishNameSet();
        }
        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> speciesArgument(String argName) {
        return Commands.func_197056_a(argName, StringArgumentType.string()).suggests(new SpeciesSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Substring mode, so typing "chu" offers every name containing "chu" anywhere, ignoring
        // case.
        return SuggestionProviderUtil.applySuggestionsForCollection(context,builder,species,argName, false, false, null, true);
    }

    public static Species verifyAndGetSpecies(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String specie = StringArgumentType.getString(context, name);

            // An empty Optional means no species was found for the text, and it becomes the "does
            // not exist" error below.
            Optional<Species> speciesOptional = PixelmonSpecies.fromNameOrDex(specie);

            if(!speciesOptional.isPresent()) {
                throw new SimpleCommandExceptionType(TextHelper.getText("The species '" + specie + "' does not exist!")).create();
            }

            return speciesOptional.get();
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
