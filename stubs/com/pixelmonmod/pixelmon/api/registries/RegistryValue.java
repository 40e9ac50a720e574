// Stand-in for Pixelmon's RegistryValue: a registry entry.
package com.pixelmonmod.pixelmon.api.registries;

import java.util.Optional;

public class RegistryValue<T> {
    private final T value;

    public RegistryValue(T value) {
        this.value = value;
    }

    public T getValueUnsafe() {
        return value;
    }

    public Optional<T> getValue() {
        return Optional.ofNullable(value);
    }
}
