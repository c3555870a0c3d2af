// Stand-in for Forge's LazyOptional: a capability handed out until it is invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {

    private Supplier<? extends T> supplier;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    /** The value for a caller, empty once invalidated. */
    public Optional<T> resolve() {
        return supplier == null ? Optional.empty() : Optional.of(supplier.get());
    }

    public void invalidate() {
        supplier = null;
    }
}
