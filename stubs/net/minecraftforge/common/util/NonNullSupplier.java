// Stand-in for Forge's NonNullSupplier: a supplier meant never to give null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
