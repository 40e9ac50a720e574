/*
 * Exercises the Pokémon argument providers by registering small commands on the dispatcher
 * inherited from ArgumentHost, then checking their tab suggestions and parsed results. cmd pairs
 * an argument with a lambda that reads its value from the context. tab returns the completions for
 * a partial input. The assertions show that typed returns the lambda's value for a full input, or
 * the error text when the input is rejected. A form argument reads the species argument named
 * beside it, so the form test builds its command tree by hand.
 */
package nl.zaltavia.strooputil.commands.providers.pokemon;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.pixelmonmod.api.pokemon.PokemonSpecification;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.ArgumentHost;

import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

class PokemonArgumentsTest extends ArgumentHost {
    /**
     * Builds the expected numeric suggestions as strings from 1 to n inclusive; upTo(6) gives "1"
     * through "6".
     */
    private static List<String> upTo(int n) {
        return IntStream.rangeClosed(1, n).mapToObj(String::valueOf).collect(Collectors.toList());
    }

    @Test
    void species() {
        cmd("s", SpeciesSuggestionProvider.speciesArgument("sp"), c -> SpeciesSuggestionProvider.verifyAndGetSpecies(c, "sp").getName());
        // The expected list shows that species matching ignores case and matches anywhere in the
        // name: "CHU" finds all three names that contain "chu".
        assertEquals(asList("Pichu", "Pikachu", "Raichu"), tab("s CHU"));
        // A number is taken as a dex number, so 25 resolves to Pikachu.
        assertEquals("Pikachu", typed("s 25"));
        assertEquals("Raichu", typed("s raichu"));
        assertEquals("The species 'Missingno' does not exist!", typed("s Missingno"));
    }

    @Test
    void form() {
        // The form argument sits under the species argument so its provider can read "sp" from the
        // same context; store attaches the result lambda to that node.
        dispatcher.register(Commands.func_197057_a("f").then(SpeciesSuggestionProvider.speciesArgument("sp").then(store(FormSuggestionProvider.formArgument("fo", "sp"), c -> {
            Stats form = FormSuggestionProvider.verifyAndGetForm(c, "fo", "sp");
            return form.getParentSpecies().getName() + "/" + form.getName();
        }))));
        assertEquals(asList("NoForm", "alolan"), tab("f raichu "));
        assertEquals(asList("alolan"), tab("f raichu AL"));
        // NoForm resolves to a form with an empty name, so the result ends in "/".
        assertEquals("Raichu/", typed("f raichu NoForm"));
        assertEquals("Raichu/alolan", typed("f 26 alolan"));
        // An unknown form is rejected with a message listing the valid options for that species.
        assertEquals("§cThat form does not exist. Options: [NoForm, alolan]", typed("f raichu mega"));

        // This command has a form argument with no "sp" argument before it, so its provider has no
        // species to read.
        dispatcher.register(Commands.func_197057_a("g").then(FormSuggestionProvider.formArgument("fo", "sp")));
        ArgumentCommandNode<CommandSource, ?> node = (ArgumentCommandNode<CommandSource, ?>) dispatcher.findNode(asList("g", "fo"));
        // Suggestions are requested straight from the node's custom provider, with the builder
        // starting at offset 2, just after "g ".
        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> node.getCustomSuggestions()
                .getSuggestions(dispatcher.parse("g ", alice.func_195051_bN()).getContext(), new SuggestionsBuilder("g ", 2)));
        assertEquals("This command is incorrectly setup, the 'sp' argument must be present before the form argument", e.getMessage());
    }

    @Test
    void slotsAndBoxes() {
        cmd("party", PartySlotSuggestionProvider.slotArgument("n"), c -> PartySlotSuggestionProvider.verifyAndGet(c, "n"));
        cmd("box", PCBoxSuggestionProvider.boxArgument("n"), c -> PCBoxSuggestionProvider.verifyAndGet(c, "n"));
        cmd("slot", PCBoxSlotSuggestionProvider.slotArgument("n"), c -> PCBoxSlotSuggestionProvider.verifyAndGet(c, "n"));
        // Party slots run from 1 to 6; PC boxes and box slots run from 1 to 30.
        assertEquals(upTo(6), tab("party "));
        assertEquals(upTo(30), tab("box "));
        assertEquals(upTo(30), tab("slot "));
        assertEquals(6, typed("party 6"));
        assertEquals(30, typed("box 30"));
        assertEquals(30, typed("slot 30"));
        // One past each upper bound is rejected with that argument's range message.
        assertEquals("Slot must be between 1 and 6!", typed("party 7"));
        assertEquals("PC Box must be between 1 and 30!", typed("box 31"));
        assertEquals("PC Box slot must be between 1 and 30!", typed("slot 31"));
    }

    @Test
    void spec() {
        cmd("spec", PokemonSpecSuggestionProvider.specArgument("s"), c -> PokemonSpecSuggestionProvider.parseAndGet(c, "s"));
        // With no input, every spec key is offered; the prefix "s" keeps only the keys that start
        // with it.
        assertEquals(asList("species", "form", "lvl", "shiny"), tab("spec "));
        assertEquals(asList("species", "shiny"), tab("spec s"));
        // The parsed value is a PokemonSpecification, and create builds a Pokemon so species,
        // level and shiny flag can be checked together.
        Pokemon p = ((PokemonSpecification) typed("spec pikachu lvl:5 shiny")).create();
        assertEquals("Pikachu 5 true", p.getSpecies().getName() + " " + p.getPokemonLevel() + " " + p.isShiny());
    }
}
