// Stand-in for Copycats+'s CCBlocks (not the mod's code): only the members this mod calls.
package com.copycatsplus.copycats;

import com.tterrag.registrate.util.entry.BlockEntry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CCBlocks {
    public static final BlockEntry<Block> COPYCAT_BOARD = new BlockEntry<>(new ResourceLocation("copycats", "copycat_board"), () -> new Block(BlockBehaviour.Properties.m_284310_()));
}
