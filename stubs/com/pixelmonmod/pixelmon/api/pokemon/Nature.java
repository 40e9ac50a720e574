// Stand-in for Pixelmon's Nature: a few natures with the stat each raises and lowers.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;

/**
 * Only three natures exist here, while Pixelmon's enum lists all twenty-five.
 */
public enum Nature {
    HARDY(BattleStatsType.NONE, BattleStatsType.NONE),
    ADAMANT(BattleStatsType.ATTACK, BattleStatsType.SPECIAL_ATTACK),
    MODEST(BattleStatsType.SPECIAL_ATTACK, BattleStatsType.ATTACK);

    private final BattleStatsType increased;
    private final BattleStatsType decreased;

    Nature(BattleStatsType increased, BattleStatsType decreased) {
        this.increased = increased;
        this.decreased = decreased;
    }

    public BattleStatsType getIncreasedStat() {
        return increased;
    }

    public BattleStatsType getDecreasedStat() {
        return decreased;
    }
}
