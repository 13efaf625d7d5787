// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    final String key;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String key, Supplier<? extends T> supplier) { this.key = key; this.supplier = supplier; }
    /**
     * The supplier's result is kept here, while Forge looks the value up in its registry.
     */
    T create() { return value = supplier.get(); }
    public T get() { return Objects.requireNonNull(value, key); }
}
