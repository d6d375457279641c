// Stand-in for Forge's RegistryObject (not Forge's code): filled when its register event fires.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    T value;

    RegistryObject(ResourceLocation name) { this.name = name; }

    public ResourceLocation getId() { return name; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}
