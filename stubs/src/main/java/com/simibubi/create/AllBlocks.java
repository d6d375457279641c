// Stand-in for Create's AllBlocks (not Create's code): only the members this mod calls.
package com.simibubi.create;

import com.tterrag.registrate.util.entry.BlockEntry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AllBlocks {
    public static final BlockEntry<Block> REDSTONE_LINK = new BlockEntry<>(new ResourceLocation("create", "redstone_link"), () -> new Block(BlockBehaviour.Properties.m_284310_()));
}
