// Stand-in for Pixelmon's PixelmonConfigProxy: gives the config sections.
package com.pixelmonmod.pixelmon.api.config;

public class PixelmonConfigProxy {
    private static final StorageConfig STORAGE = new StorageConfig();

    public static StorageConfig getStorage() {
        return STORAGE;
    }
}
