// Stand-in for Pixelmon's IVStore: a Pokémon's six IVs and which are hyper trained.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class IVStore {
    private final int[] ivs = new int[6];
    private final boolean[] hyperTrained = new boolean[6];

    public int getStat(BattleStatsType type) {
        return ivs[type.ordinal()];
    }

    public void setStat(BattleStatsType type, int value) {
        ivs[type.ordinal()] = value;
    }

    public boolean isHyperTrained(BattleStatsType type) {
        return hyperTrained[type.ordinal()];
    }

    public void setHyperTrained(BattleStatsType type, boolean trained) {
        hyperTrained[type.ordinal()] = trained;
    }
}
