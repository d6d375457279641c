// Stand-in for Registrate's BlockEntry (not Registrate's code).
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntry<T extends Block> extends RegistryEntry<T> {
    public BlockEntry(ResourceLocation id, Supplier<? extends T> factory) { super(id, factory); }
    public boolean has(BlockState state) { return state.m_60734_() == get(); }
}
