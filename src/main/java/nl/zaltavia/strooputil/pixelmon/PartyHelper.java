/*
 * Static lookups and toggles over a player's Pixelmon storage, keyed by the player's UUID. Each
 * method fetches the player's party storage through StorageProxy. The Pokédex queries read its
 * playerPokedex, and the charm methods read or write one charm state on it. The Pokémon search
 * checks the party first and falls back to the player's PC.
 */
package nl.zaltavia.strooputil.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Pokedex;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.storage.PCStorage;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.enums.EnumFeatureState;

import java.util.Optional;
import java.util.UUID;

public class PartyHelper {
    /**
     * Returns the Pokémon with the given UUID from the party if it is there, so a party match wins
     * and the PC is read only when the party has no match. Returns empty when neither store holds
     * it.
     */
    public static Optional<Pokemon> findPokemonFromPlayer(UUID player, UUID pokemon) {

        PlayerPartyStorage playerPartyStorage = StorageProxy.getParty(player);
        Pokemon foundPokemon = playerPartyStorage.find(pokemon);
        if(foundPokemon != null) {
            return Optional.of(foundPokemon);
        }

        PCStorage pcStorage = StorageProxy.getPCForPlayer(player);
        foundPokemon = pcStorage.find(pokemon);
        if(foundPokemon != null) {
            return Optional.of(foundPokemon);
        }

        return Optional.empty();
    }

    public static boolean hasCaughtDex(UUID player, Species species) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        return party.playerPokedex.hasCaught(species);
    }

    /**
     * With includeMissingNo false, the player must have caught exactly one fewer than pokedexSize,
     * so one dex entry is not required. With true, every entry counts. Both branches test
     * equality, so a count above the target also returns false.
     */
    public static boolean hasCompletedDex(UUID player, boolean includeMissingNo) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        int caught = party.playerPokedex.countCaught();
        int total = Pokedex.pokedexSize;

        return includeMissingNo ? caught == total : caught == total - 1;
    }

    public static double getDexPercentage(UUID player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        // caught is a double, so the division keeps its fraction: 1 caught out of 3 gives 33.33…,
        // where integer division would give 33.
        double caught = party.playerPokedex.countCaught();
        int total = Pokedex.pokedexSize;
        return (caught * 100) / total;
    }

    public static boolean hasShinyCharm(UUID player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        // Each charm getter reports whether that charm's state is available. Each setter writes
        // the given EnumFeatureState straight onto the party storage.
        return party.getShinyCharm().isAvailable();
    }

    public static void setShinyCharm(UUID player, EnumFeatureState state) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        party.setShinyCharm(state);
    }

    public static boolean hasOvalCharm(UUID player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        return party.getOvalCharm().isAvailable();
    }

    public static void setOvalCharm(UUID player, EnumFeatureState state) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        party.setOvalCharm(state);
    }

    public static boolean hasCatchingCharm(UUID player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        return party.getCatchingCharm().isAvailable();
    }

    public static void setCatchingCharm(UUID player, EnumFeatureState state) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        party.setCatchingCharm(state);
    }

    public static boolean hasExpCharm(UUID player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        return party.getExpCharm().isAvailable();
    }

    public static void setExpCharm(UUID player, EnumFeatureState state) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        party.setExpCharm(state);
    }

    public static boolean hasMarkCharm(UUID player) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        return party.getMarkCharm().isAvailable();
    }

    public static void setMarkCharm(UUID player, EnumFeatureState state) {
        PlayerPartyStorage party = StorageProxy.getParty(player);
        party.setMarkCharm(state);
    }
}
