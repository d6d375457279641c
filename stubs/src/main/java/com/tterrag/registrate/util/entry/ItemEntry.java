// Stand-in for Registrate's ItemEntry (not Registrate's code).
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemEntry<T extends Item> extends RegistryEntry<T> {
    public ItemEntry(ResourceLocation id, Supplier<? extends T> factory) { super(id, factory); }
    public ItemStack asStack() { return new ItemStack(get()); }
}
