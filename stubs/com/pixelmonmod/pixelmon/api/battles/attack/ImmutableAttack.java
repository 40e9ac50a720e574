// Stand-in for Pixelmon's ImmutableAttack: a move's fixed data (its name).
package com.pixelmonmod.pixelmon.api.battles.attack;

public class ImmutableAttack {
    private final String name;

    ImmutableAttack(String name) {
        this.name = name;
    }

    public String getAttackName() {
        return name;
    }
}
