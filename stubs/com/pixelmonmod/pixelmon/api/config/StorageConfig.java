// Stand-in for Pixelmon's StorageConfig: the storage settings (PC box count).
package com.pixelmonmod.pixelmon.api.config;

public class StorageConfig {
    private int computerBoxes = 30;

    public int getComputerBoxes() {
        return computerBoxes;
    }
}
