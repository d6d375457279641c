// Stand-in for Registrate's RegistryEntry (not Registrate's code): an id and its object, made once on first use.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryEntry<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;
    public RegistryEntry(ResourceLocation id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }
    public ResourceLocation getId() { return id; }
    public T get() { return value != null ? value : (value = factory.get()); }
    public boolean is(Object o) { return get() == o; }
}
