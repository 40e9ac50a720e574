// Stand-in for Pixelmon's Species: a dex entry with its forms (the first unnamed) and abilities.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Species {
    private final int dex;
    private final String name;
    private final Ability ability;
    private final Ability hiddenAbility;
    private final boolean legendary;
    private final boolean ultraBeast;
    private final List<Stats> forms = new ArrayList<>();

    public Species(int dex, String name, String ability, String hiddenAbility, boolean legendary, boolean ultraBeast) {
        this.dex = dex;
        this.name = name;
        this.ability = new Ability(ability);
        this.hiddenAbility = hiddenAbility == null ? null : new Ability(hiddenAbility);
        this.legendary = legendary;
        this.ultraBeast = ultraBeast;
        forms.add(new Stats(this, ""));
    }

    public int getDex() {
        return dex;
    }

    public String getName() {
        return name;
    }

    public Ability getAbility(boolean hidden) {
        return hidden ? hiddenAbility : ability;
    }

    public boolean isLegendary() {
        return legendary;
    }

    public boolean isUltraBeast() {
        return ultraBeast;
    }

    public List<Stats> getForms() {
        return forms;
    }

    public Stats getForm(String name) {
        return forms.stream().filter(form -> form.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<Stats> getDefaultForms() {
        return forms.stream().filter(Stats::isDefault).collect(Collectors.toList());
    }
}
