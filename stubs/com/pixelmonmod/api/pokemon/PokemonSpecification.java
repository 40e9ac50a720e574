// Stand-in for Pixelmon's PokemonSpecification: requirements read from text that make a Pokémon.
package com.pixelmonmod.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

public class PokemonSpecification {
    String species;
    String form;
    Integer level;
    boolean shiny;

    public Pokemon create() {
        return create(true);
    }

    public Pokemon create(boolean applyRequirements) {
        Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.fromNameOrDex(species)
                .orElseThrow(() -> new IllegalStateException("Unknown species: " + species)));
        if (applyRequirements) {
            if (form != null) {
                pokemon.setForm(form);
            }
            if (level != null) {
                pokemon.setLevel(level);
            }
            pokemon.setShiny(shiny);
        }
        return pokemon;
    }
}
