// Stand-in for Pixelmon's PokemonFactory: makes Pokémon from a species or from NBT.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import net.minecraft.nbt.CompoundNBT;

public class PokemonFactory {
    public static Pokemon create(Species species) {
        return new Pokemon(species);
    }

    public static Pokemon create(CompoundNBT nbt) {
        Pokemon pokemon = create(PixelmonSpecies.fromNameOrDex(String.valueOf(nbt.func_74762_e("ndex")))
                .orElseThrow(() -> new IllegalArgumentException("Unknown ndex in " + nbt)));
        // Only species, form, level and shiny are read, while Pixelmon restores the Pokémon's full
        // saved data.
        pokemon.setForm(nbt.func_74779_i("Form"));
        pokemon.setLevel(Math.max(1, nbt.func_74762_e("Level")));
        pokemon.setShiny(nbt.func_74767_n("IsShiny"));
        return pokemon;
    }
}
