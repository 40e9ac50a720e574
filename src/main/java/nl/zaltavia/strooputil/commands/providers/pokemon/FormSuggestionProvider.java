/*
 * Suggests and validates form names for the species held by an earlier argument. getSuggestions
 * first checks that the species argument node exists in the parsed command. It then resolves the
 * species through SpeciesSuggestionProvider and offers its form names with case-insensitive prefix
 * matching. verifyAndGetForm repeats the species lookup at execution and returns the matching
 * form's Stats. A form with an empty name is shown to users as "NoForm" and mapped back to the
 * empty name on lookup.
 */
package nl.zaltavia.strooputil.commands.providers.pokemon;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.SuggestionProviderUtil;
import nl.zaltavia.strooputil.text.TextHelper;

/**
 * Suggests and resolves the forms of the species held by another argument.
 */
public class FormSuggestionProvider<S> implements SuggestionProvider<S> {
    /**
     * Name of this form argument, read back to get the typed prefix.
     */
    private final String argName;
    /**
     * Name of the argument from which the species is read, in both suggestion and verification.
     */
    private final String speciesArgName;

    private FormSuggestionProvider(String argName, String speciesArgName) {
        this.argName = argName;
        this.speciesArgName = speciesArgName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> formArgument(String argName, String speciesArgName) {
        return Commands.func_197056_a(argName, StringArgumentType.string()).suggests(new FormSuggestionProvider<>(argName,speciesArgName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        // Node names in the parsed context are compared case-insensitively. If none matches, the
        // command tree is built wrongly, so an error is thrown instead of returning empty
        // suggestions.
        if(context.getNodes().stream().noneMatch(n -> n.getNode().getName().equalsIgnoreCase(speciesArgName))) {
            throw new SimpleCommandExceptionType(new LiteralMessage("This command is incorrectly setup, the '" + speciesArgName + "' argument must be present before the form argument")).create();
        }

        // Any syntax error from the species lookup, including an unknown species, is replaced by
        // the one generic message below.
        try {
            Species species = SpeciesSuggestionProvider.verifyAndGetSpecies(context, speciesArgName);
            // Forms with an empty name are offered as "NoForm"
            return SuggestionProviderUtil.applySuggestionsForCollection(context, builder,
                    species.getForms().stream().map(form -> form.getName().isEmpty() ? "NoForm" : form.getName()).collect(Collectors.toList()),
                    argName, false);
        } catch (CommandSyntaxException e) {
            throw new SimpleCommandExceptionType(new LiteralMessage("Invalid species provided")).create();
        }
    }

    /**
     * Resolves the species first, so an unknown species fails with that error before the form is
     * checked. A missing form argument raises IllegalArgumentException, which becomes the "Unable
     * to find" error.
     */
    public static Stats verifyAndGetForm(CommandContext<?> context, String name, String speciesArgName) throws CommandSyntaxException {
        try {
            Species species = SpeciesSuggestionProvider.verifyAndGetSpecies(context, speciesArgName);

            String formName = StringArgumentType.getString(context, name);
            // Every "NoForm" in the text is removed, so the typed "NoForm" becomes "" and selects
            // the unnamed form.
            Stats form = species.getForm(formName.replace("NoForm",""));
            if(form == null) {
                // The options listed use the same display names as the suggestions, so a user can
                // copy one directly.
                throw new SimpleCommandExceptionType(TextHelper.getText("&cThat form does not exist. Options: " + species.getForms().stream().map(f -> f.getName().isEmpty() ? "NoForm" : f.getName()).collect(Collectors.toList()))).create();
            }
            return form;
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
