/*
 * Tests PartyHelper's per-player lookups: finding a Pokémon by UUID in the party or the PC,
 * Pokédex percentage and completion, and the five charm setters and checks. Each test uses one
 * random player UUID and fills that player's storage through StorageProxy before asking
 * PartyHelper. The dex test overwrites the static Pokedex.pokedexSize and puts the old value back
 * in a finally block, so later tests do not keep the smaller size.
 */
package nl.zaltavia.strooputil.pixelmon;

import static org.junit.jupiter.api.Assertions.*;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Pokedex;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.enums.EnumFeatureState;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import nl.zaltavia.strooputil.HostTest;

import org.junit.jupiter.api.Test;

class PartyHelperTest extends HostTest {
    private final UUID player = UUID.randomUUID();

    @Test
    void findsInPartyThenPc() {
        Pokemon inParty = PokemonHelper.getByName("Pikachu");
        Pokemon inPc = PokemonHelper.getByName("Raichu");
        StorageProxy.getParty(player).add(inParty);
        StorageProxy.getPCForPlayer(player).add(inPc);
        assertSame(inParty, PartyHelper.findPokemonFromPlayer(player, inParty.getUUID()).get());
        assertSame(inPc, PartyHelper.findPokemonFromPlayer(player, inPc.getUUID()).get());
        // A UUID owned by nobody gives an empty Optional, and so does a known Pokémon UUID asked
        // for under another player, so the search covers only that player's own storage.
        assertFalse(PartyHelper.findPokemonFromPlayer(player, UUID.randomUUID()).isPresent());
        assertFalse(PartyHelper.findPokemonFromPlayer(UUID.randomUUID(), inParty.getUUID()).isPresent());
    }

    @Test
    void dexProgress() {
        int size = Pokedex.pokedexSize;
        try {
            Pokedex.pokedexSize = 4;
            Species pikachu = PokemonHelper.getByName("Pikachu").getSpecies();
            Pokedex dex = StorageProxy.getParty(player).playerPokedex;
            dex.setCaught(pikachu);
            assertTrue(PartyHelper.hasCaughtDex(player, pikachu));
            assertFalse(PartyHelper.hasCaughtDex(player, PokemonHelper.getByName("Raichu").getSpecies()));
            // One caught species against a dex size of four: 1 / 4 = 25.0 percent.
            assertEquals(25.0, PartyHelper.getDexPercentage(player));
            assertFalse(PartyHelper.hasCompletedDex(player, false));
            // With the size cut to two, the same single catch counts as complete for the false
            // variant but not for the true one, and after a second catch the results swap, so the
            // two variants judge completion by different counts.
            Pokedex.pokedexSize = 2;
            assertTrue(PartyHelper.hasCompletedDex(player, false));
            assertFalse(PartyHelper.hasCompletedDex(player, true));
            dex.setCaught(PokemonHelper.getByName("Mewtwo").getSpecies());
            assertTrue(PartyHelper.hasCompletedDex(player, true));
            assertFalse(PartyHelper.hasCompletedDex(player, false));
        } finally {
            Pokedex.pokedexSize = size;
        }
    }

    @Test
    void charms() {
        List<BiConsumer<UUID, EnumFeatureState>> set = Arrays.asList(PartyHelper::setShinyCharm,
                PartyHelper::setOvalCharm, PartyHelper::setCatchingCharm, PartyHelper::setExpCharm, PartyHelper::setMarkCharm);
        List<Predicate<UUID>> has = Arrays.asList(PartyHelper::hasShinyCharm,
                PartyHelper::hasOvalCharm, PartyHelper::hasCatchingCharm, PartyHelper::hasExpCharm, PartyHelper::hasMarkCharm);
        for (int i = 0; i < 5; i++) {
            assertFalse(has.get(i).test(player));
            // Even indexes (shiny, catching, mark) get Available and odd ones (oval, exp) get
            // Active, so both states must count as owning the charm; the second loop shows that
            // Disabled clears each one.
            set.get(i).accept(player, i % 2 == 0 ? EnumFeatureState.Available : EnumFeatureState.Active);
            assertTrue(has.get(i).test(player));
        }
        for (int i = 0; i < 5; i++) {
            set.get(i).accept(player, EnumFeatureState.Disabled);
            assertFalse(has.get(i).test(player));
        }
    }
}
