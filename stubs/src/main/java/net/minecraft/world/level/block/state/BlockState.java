// Stand-in for Minecraft's BlockState (not the game's code).
package net.minecraft.world.level.block.state;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.*;
public class BlockState {
    final Block block;
    public BlockState(Block b) { block = b; }
    public Block m_60734_() { return block; }
    public boolean m_204336_(TagKey<Block> t) { return t.values.contains(block); }
    public boolean m_60795_() { return block.air; }
    public boolean m_60803_() { return block.signal; }
    public FluidState m_60819_() { return block.fluid.m_76145_(); }
    /**
     * Only a full cube or empty here, while Minecraft's BlockState asks the block for its shape.
     */
    public VoxelShape m_60812_(BlockGetter l, BlockPos p) { return block.collides ? Shapes.m_83144_() : Shapes.m_83040_(); }
    public VoxelShape m_60808_(BlockGetter l, BlockPos p) { return block.air ? Shapes.m_83040_() : Shapes.m_83144_(); }
}
