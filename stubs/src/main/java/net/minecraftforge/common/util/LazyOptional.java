// Stand-in for Forge's LazyOptional (not Forge's code): only the members this mod calls.
package net.minecraftforge.common.util;

import java.util.Optional;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    /**
     * Gives an Optional here; Forge's map gives a LazyOptional.
     */
    public <U> Optional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        if (supplier == null) return Optional.empty();
        if (value == null) value = supplier.get();
        return Optional.of(mapper.apply(value));
    }
}
