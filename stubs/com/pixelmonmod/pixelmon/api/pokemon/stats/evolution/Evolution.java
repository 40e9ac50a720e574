// Stand-in for Pixelmon's Evolution: what a form evolves into.
package com.pixelmonmod.pixelmon.api.pokemon.stats.evolution;

import com.pixelmonmod.api.pokemon.PokemonSpecification;

public class Evolution {
    public final PokemonSpecification to;

    public Evolution(PokemonSpecification to) {
        this.to = to;
    }
}
