// Stand-in for Forge's LazyOptional: a value from a supplier, resolved on first use and then kept.
package net.minecraftforge.common.util;

/**
 * Unlike Forge's, this stub cannot be invalidated: once its supplier gives a value, isPresent
 * stays true.
 */
public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private boolean resolved;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    private synchronized T getValue() {
        if (!resolved && supplier != null) {
            value = supplier.get();
            resolved = true;
        }
        return value;
    }

    public boolean isPresent() {
        return getValue() != null;
    }

    public T orElse(T other) {
        T v = getValue();
        return v != null ? v : other;
    }
}
