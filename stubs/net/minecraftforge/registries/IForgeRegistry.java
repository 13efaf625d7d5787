// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

/**
 * This is a plain class, while Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<T> {
    private final Map<String, T> entries = new HashMap<>();

    public void register(String key, T value) { entries.put(key, value); }
    public T getValue(String key) { return entries.get(key); }
}
