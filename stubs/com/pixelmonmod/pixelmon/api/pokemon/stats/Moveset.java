// Stand-in for Pixelmon's Moveset: a Pokémon's four move slots.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import com.pixelmonmod.pixelmon.api.battles.attack.Attack;

public class Moveset {
    private final Attack[] attacks = new Attack[4];

    public Attack get(int index) {
        return attacks[index];
    }

    public void set(int index, Attack attack) {
        attacks[index] = attack;
    }
}
