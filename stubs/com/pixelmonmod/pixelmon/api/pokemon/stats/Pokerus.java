// Stand-in for Pixelmon's Pokerus: an infection that spreads until it is a day old.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class Pokerus {
    private final int secondsSinceInfection;

    public Pokerus(int secondsSinceInfection) {
        this.secondsSinceInfection = secondsSinceInfection;
    }

    public boolean canInfect() {
        return secondsSinceInfection < 86400;
    }
}
