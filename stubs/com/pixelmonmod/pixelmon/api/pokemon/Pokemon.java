// Stand-in for Pixelmon's Pokemon: one Pokémon with its species, form, looks, stats and flags.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.pokemon.stats.PermanentStats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Pokerus;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final Species species;
    private Stats form;
    private Gender gender;
    private PaletteProperties palette = PaletteProperties.NONE;
    private boolean egg;
    private boolean shiny;
    private int eggCycles;
    private int level = 1;
    private Ability ability;
    /**
     * Every new Pokémon starts Hardy, while Pixelmon picks a random nature.
     */
    private Nature nature = Nature.HARDY;
    private Pokerus pokerus;
    private final IVStore ivs = new IVStore();
    private final Moveset moveset = new Moveset();
    private final PermanentStats stats = new PermanentStats();
    private final Set<String> flags = new HashSet<>();

    Pokemon(Species species) {
        this.species = species;
        form = species.getForm("");
        // Gender is fixed: none for legendaries and ultra beasts and male for all others, while
        // Pixelmon rolls it from the species' gender ratio.
        gender = isLegendary() || species.isUltraBeast() ? Gender.NONE : Gender.MALE;
        // Always the species' regular ability, while Pixelmon picks among the species' abilities,
        // with a small chance of the hidden one.
        ability = species.getAbility(false);
    }

    public UUID getUUID() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public Stats getForm() {
        return form;
    }

    public boolean setForm(String name) {
        Stats found = species.getForm(name);
        if (found != null) {
            form = found;
        }
        return found != null;
    }

    public void setForm(Stats form) {
        this.form = form;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public PaletteProperties getPalette() {
        return palette;
    }

    public void setPalette(PaletteProperties palette) {
        this.palette = palette;
    }

    public boolean isEgg() {
        return egg;
    }

    public void setEgg(boolean egg) {
        this.egg = egg;
    }

    public int getEggCycles() {
        return eggCycles;
    }

    public void setEggCycles(int eggCycles) {
        this.eggCycles = eggCycles;
    }

    public boolean isShiny() {
        return shiny;
    }

    public void setShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public int getPokemonLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Ability getAbility() {
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    public boolean hasHiddenAbility() {
        return ability.equals(species.getAbility(true));
    }

    public Nature getBaseNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public Pokerus getPokerus() {
        return pokerus;
    }

    public void setPokerus(Pokerus pokerus) {
        this.pokerus = pokerus;
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public IVStore getIVs() {
        return ivs;
    }

    public Moveset getMoveset() {
        return moveset;
    }

    public PermanentStats getStats() {
        return stats;
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void addFlag(String flag) {
        flags.add(flag);
    }
}
