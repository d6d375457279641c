// Stand-in for Registrate's EntityBuilder (not Registrate's code): builds the type with Minecraft's EntityType.Builder.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.EntityEntry;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullSupplier;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityBuilder<T extends Entity, P> {
    private final AbstractRegistrate<?> owner;
    private final String name;
    private final EntityType.EntityFactory<T> factory;
    private final MobCategory category;
    private final List<NonNullConsumer<EntityType.Builder<T>>> props = new ArrayList<>();
    private final List<NonNullConsumer<? super EntityType<T>>> callbacks = new ArrayList<>();
    private NonNullSupplier<NonNullFunction<EntityRendererProvider.Context, EntityRenderer<? super T>>> renderer;
    public EntityBuilder(AbstractRegistrate<?> owner, String name, EntityType.EntityFactory<T> factory, MobCategory category) {
        this.owner = owner; this.name = name; this.factory = factory; this.category = category;
    }

    public EntityBuilder<T, P> properties(NonNullConsumer<EntityType.Builder<T>> c) { props.add(c); return this; }
    public EntityBuilder<T, P> renderer(NonNullSupplier<NonNullFunction<EntityRendererProvider.Context, EntityRenderer<? super T>>> r) { renderer = r; return this; }
    public EntityBuilder<T, P> onRegister(NonNullConsumer<? super EntityType<T>> c) { callbacks.add(c); return this; }
    public EntityEntry<T> register() {
        EntityEntry<T> e = owner.add(new EntityEntry<>(owner.id(name), () -> {
            EntityType.Builder<T> b = EntityType.Builder.m_20704_(factory, category);
            props.forEach(c -> c.accept(b));
            return b.m_20712_(name);
        }), ForgeRegistries.ENTITY_TYPES, callbacks);
        // Only stored in the owner's map; Registrate itself registers the renderer with Forge's
        // client event.
        if (renderer != null) owner.getRenderers().put(e, renderer);
        return e;
    }
}
