// Stand-in for Registrate's AbstractRegistrate (not Registrate's code): entries go into Forge's registries when the mod bus fires RegisterEvent.
package com.tterrag.registrate;

import com.tterrag.registrate.builders.EntityBuilder;
import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.util.entry.EntityEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullSupplier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

@SuppressWarnings("unchecked")
public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
    public static final List<AbstractRegistrate<?>> ALL = new ArrayList<>();
    private record Registration(RegistryEntry<?> entry, IForgeRegistry<?> registry, List<? extends NonNullConsumer<?>> callbacks) {}
    private final String modid;
    private final List<Registration> registrations = new ArrayList<>();
    private final Map<EntityEntry<?>, NonNullSupplier<? extends NonNullFunction<EntityRendererProvider.Context, ?>>> renderers = new LinkedHashMap<>();
    protected AbstractRegistrate(String modid) { this.modid = modid; ALL.add(this); }
    /**
     * Listens only for RegisterEvent; Registrate's own method also hooks data generation.
     */
    public S registerEventListeners(IEventBus bus) {
        bus.addListener((Event e) -> {
            if (e instanceof RegisterEvent r) for (Registration reg : registrations) if (reg.registry == r.getForgeRegistry()) {
                ((IForgeRegistry<Object>) reg.registry).register(reg.entry.getId(), reg.entry.get());
                // Callbacks fire right after their entry registers. Registrate runs them in a
                // separate, lowest-priority RegisterEvent listener after the registry's entries.
                reg.callbacks.forEach(c -> ((NonNullConsumer<Object>) c).accept(reg.entry.get()));
            }
        });
        return (S) this;
    }

    public Map<EntityEntry<?>, NonNullSupplier<? extends NonNullFunction<EntityRendererProvider.Context, ?>>> getRenderers() { return renderers; }
    public <E extends RegistryEntry<?>> E add(E entry, IForgeRegistry<?> registry, List<? extends NonNullConsumer<?>> callbacks) {
        registrations.add(new Registration(entry, registry, callbacks));
        return entry;
    }

    public ResourceLocation id(String name) { return new ResourceLocation(modid, name); }
    public <T extends Item> ItemBuilder<T, S> item(String name, NonNullFunction<Item.Properties, T> factory) { return new ItemBuilder<>(this, name, factory); }
    public <T extends Entity> EntityBuilder<T, S> entity(String name, BiFunction<EntityType, Level, T> factory, MobCategory category) { // raw type: lets `X::new` infer T when X has several constructors
        return new EntityBuilder<>(this, name, factory::apply, category);
    }
}
