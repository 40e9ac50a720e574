// Stand-in for Pixelmon's PokemonStorage: the Pokémon a party or PC holds.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PokemonStorage {
    private final List<Pokemon> pokemon = new CopyOnWriteArrayList<>();

    public void add(Pokemon p) {
        pokemon.add(p);
    }

    public Pokemon find(UUID uuid) {
        return pokemon.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }
}
