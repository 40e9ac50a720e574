// Stand-in for Pixelmon's EnumFeatureState: whether a charm is disabled, available or active.
package com.pixelmonmod.pixelmon.enums;

public enum EnumFeatureState {
    Disabled, Available, Active;

    public boolean isAvailable() {
        return this != Disabled;
    }
}
