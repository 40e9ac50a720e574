// Stand-in for Pixelmon's Ability: an ability, equal to another of the same name.
package com.pixelmonmod.pixelmon.api.pokemon.ability;

public class Ability {
    private final String name;

    public Ability(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ability && ((Ability) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
