// Stand-in for Pixelmon's PermanentStats: a Pokémon's stats; the helpers only check it is there.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class PermanentStats {
}
