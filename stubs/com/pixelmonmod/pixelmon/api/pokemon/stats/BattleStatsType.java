// Stand-in for Pixelmon's BattleStatsType: the battle stats, the first six being the EV/IV stats.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Arrays;

public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED, ACCURACY, EVASION, NONE;

    public static BattleStatsType[] getEVIVStatValues() {
        return Arrays.copyOf(values(), 6);
    }
}
