// Stand-in for Registrate's ItemBuilder (not Registrate's code).
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemBuilder<T extends Item, P> {
    private final AbstractRegistrate<?> owner;
    private final String name;
    private final NonNullFunction<Item.Properties, T> factory;
    private NonNullUnaryOperator<Item.Properties> props = p -> p;
    public ItemBuilder(AbstractRegistrate<?> owner, String name, NonNullFunction<Item.Properties, T> factory) { this.owner = owner; this.name = name; this.factory = factory; }
    public ItemBuilder<T, P> properties(NonNullUnaryOperator<Item.Properties> op) {
        NonNullUnaryOperator<Item.Properties> old = props;
        props = p -> op.apply(old.apply(p));
        return this;
    }

    public ItemEntry<T> register() {
        NonNullUnaryOperator<Item.Properties> p = props;
        return owner.add(new ItemEntry<>(owner.id(name), () -> factory.apply(p.apply(new Item.Properties()))), ForgeRegistries.ITEMS, List.of());
    }
}
