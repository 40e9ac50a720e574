// Stand-in for Pixelmon's Pokedex: the species a player has caught, by dex number.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import java.util.HashSet;
import java.util.Set;

public class Pokedex {
    public static int pokedexSize = 898;
    private final Set<Integer> caught = new HashSet<>();

    public void setCaught(Species species) {
        caught.add(species.getDex());
    }

    public boolean hasCaught(Species species) {
        return caught.contains(species.getDex());
    }

    public int countCaught() {
        return caught.size();
    }
}
