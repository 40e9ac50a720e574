// Stand-in for Pixelmon's PlayerPartyStorage: a player's party, Pokédex and charms.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.species.Pokedex;
import com.pixelmonmod.pixelmon.enums.EnumFeatureState;

public class PlayerPartyStorage extends PokemonStorage {
    public final Pokedex playerPokedex = new Pokedex();
    private EnumFeatureState shinyCharm = EnumFeatureState.Disabled;
    private EnumFeatureState ovalCharm = EnumFeatureState.Disabled;
    private EnumFeatureState catchingCharm = EnumFeatureState.Disabled;
    private EnumFeatureState expCharm = EnumFeatureState.Disabled;
    private EnumFeatureState markCharm = EnumFeatureState.Disabled;

    public EnumFeatureState getShinyCharm() {
        return shinyCharm;
    }

    public void setShinyCharm(EnumFeatureState state) {
        shinyCharm = state;
    }

    public EnumFeatureState getOvalCharm() {
        return ovalCharm;
    }

    public void setOvalCharm(EnumFeatureState state) {
        ovalCharm = state;
    }

    public EnumFeatureState getCatchingCharm() {
        return catchingCharm;
    }

    public void setCatchingCharm(EnumFeatureState state) {
        catchingCharm = state;
    }

    public EnumFeatureState getExpCharm() {
        return expCharm;
    }

    public void setExpCharm(EnumFeatureState state) {
        expCharm = state;
    }

    public EnumFeatureState getMarkCharm() {
        return markCharm;
    }

    public void setMarkCharm(EnumFeatureState state) {
        markCharm = state;
    }
}
