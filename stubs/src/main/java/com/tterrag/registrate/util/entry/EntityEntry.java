// Stand-in for Registrate's EntityEntry (not Registrate's code).
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityEntry<T extends Entity> extends RegistryEntry<EntityType<T>> {
    public EntityEntry(ResourceLocation id, Supplier<EntityType<T>> factory) { super(id, factory); }
    public T create(Level level) { return get().m_20615_(level); }
}
