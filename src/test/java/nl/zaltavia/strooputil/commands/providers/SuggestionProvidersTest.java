/*
 * Tests the suggestion providers through commands typed as alice. Each test registers a command
 * around one provider's argument and checks both the tab completions and the parsed value or error
 * text. Durations, enum choices, item ids and player names are covered. collectionModes exercises
 * the options of SuggestionProviderUtil.applySuggestionsForCollection: the default
 * case-insensitive prefix match, case-sensitive matching, suggesting everything, and a permission
 * filter that the console passes.
 */
package nl.zaltavia.strooputil.commands.providers;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.server.permission.PermissionAPI;

import org.junit.jupiter.api.Test;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

class SuggestionProvidersTest extends ArgumentHost {
    enum Mode { FAST, SLOW, FASTEST }

    @Test
    void duration() {
        cmd("x", DurationSuggestionProvider.duration("t"), c -> DurationSuggestionProvider.verifyAndParse(c, "t"));
        // 2d5h2m adds up to 2 days, 5 hours and 2 minutes. In the loop below, a new number never
        // starts with 0, while after a digit any digit or unit letter may follow: for "2" the
        // expected list is "20" to "29", then "2y", "2d", "2h", "2m" and "2s".
        assertEquals(Duration.ofDays(2).plusHours(5).plusMinutes(2), typed("x 2d5h2m"));
        // A suggestion replaces the whole argument, so it carries what was typed before it.
        for (String[] t : new String[][]{{"", "123456789"}, {"2d", "123456789"}, {"2", "0123456789ydhms"}})
            assertEquals(Arrays.stream(t[1].split("")).map(c -> t[0] + c).collect(Collectors.toList()), tab("x " + t[0]));
        // "0s" is well formed but has zero length, and "5x" uses an unknown unit; both give the
        // same message.
        for (String bad : new String[]{"0s", "5x"})
            assertEquals("Argument '" + bad + "' is not a valid duration. Valid examples: '5y30d', '2d5h2m', '2h18m52s'.", typed("x " + bad));
    }

    @Test
    void enumChoice() {
        cmd("e", EnumSuggestionProvider.choiceArgument("m", Mode.class), c -> EnumSuggestionProvider.verifyAndGet(c, "m", Mode.class));
        // Matching ignores case and finds the text anywhere in the name: "AS" occurs in fast and
        // fastest but not in slow. Suggestions are in lower case.
        assertEquals(asList("fast", "fastest"), tab("e AS"));
        assertEquals(Mode.SLOW, typed("e slow"));
        // The error lists every constant in lower case, in declaration order.
        assertEquals("Argument 'quick' is not a valid choice. Valid choices: fast, slow, fastest", typed("e quick"));
    }

    @Test
    void item() {
        cmd("i", ItemSuggestionProvider.itemArgument("id"), c -> ItemSuggestionProvider.verifyAndGetItem(c, "id"));
        cmd("j", ItemSuggestionProvider.itemArgument("id"), c -> ItemSuggestionProvider.verifyAndGetItemId(c, "id"));
        // The expected order is not alphabetical: dirt is listed before diamond_sword.
        assertEquals(asList("minecraft:dirt", "minecraft:diamond_sword"), tab("i minecraft:di"));
        // verifyAndGetItem returns the id as a ResourceLocation, here one from a namespace other
        // than minecraft.
        assertEquals(new ResourceLocation("pixelmon:ui_element"), typed("i pixelmon:ui_element"));
        // verifyAndGetItemId returns a string, and a bare path gets the minecraft namespace.
        assertEquals("minecraft:stone", typed("j stone"));
        // Upper case and '!' are not allowed in a resource id, so the parse fails with "Invalid
        // ID".
        assertEquals("Invalid ID", typed("i Stone!"));
    }

    @Test
    void player() {
        join("Bob");
        cmd("t", PlayerSuggestionProvider.playerArgument("p"), c -> PlayerSuggestionProvider.verifyAndGetPlayer(c, "p"));
        // With nothing typed, both online players are suggested.
        assertEquals(asList("Alice", "Bob"), tab("t "));
        // The prefix match ignores case.
        assertEquals(asList("Alice"), tab("t al"));
        assertSame(alice, typed("t Alice"));
        // An unknown name gives an error message instead of a value.
        assertEquals("Unable to find the player: Carl", typed("t Carl"));
    }

    private void util(String name, SuggestionProvider<CommandSource> provider) {
        // These commands have no executes; they exist only so that tab can show the provider's
        // suggestions.
        dispatcher.register(Commands.func_197057_a(name).then(Commands.func_197056_a("r", StringArgumentType.string()).suggests(provider)));
    }

    @Test
    void collectionModes() {
        List<String> r = asList("Alola", "alpha", "Galar");
        util("a", (c, b) -> SuggestionProviderUtil.applySuggestionsForCollection(c, b, r, "r"));
        util("b", (c, b) -> SuggestionProviderUtil.applySuggestionsForCollection(c, b, r, "r", true));
        util("c", (c, b) -> SuggestionProviderUtil.applySuggestionsForCollection(c, b, r, "r", false, false, null, true));
        util("d", (c, b) -> SuggestionProviderUtil.applySuggestionsForCollection(c, b, r, "r", false, true, "t3."));
        // Default mode is a case-insensitive prefix match, so "al" keeps Alola and alpha and drops
        // Galar.
        assertEquals(asList("Alola", "alpha"), tab("a al"));
        // The extra true makes matching case-sensitive: only alpha starts with a lower-case "al".
        assertEquals(asList("alpha"), tab("b al"));
        // With the last flag set, every entry is suggested whatever is typed.
        assertEquals(r, tab("c AL"));
        ServerPlayerEntity granted = join("Granted3");
        PermissionAPI.grant(granted, "t3.Galar");
        // With the "t3." prefix, an entry is offered only if the source has the node made of the
        // prefix plus the entry; granted holds only t3.Galar.
        assertEquals(asList("Galar"), suggest(granted.func_195051_bN(), "d "));
        assertEquals(asList(), tab("d a"));
        // The console has every node, so it gets the ordinary prefix matches while alice gets
        // none.
        assertEquals(asList("Alola", "alpha"), suggest(server.func_195573_aM(), "d a"));
    }
}
