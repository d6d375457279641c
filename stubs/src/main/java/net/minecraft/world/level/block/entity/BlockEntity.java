// Stand-in for Minecraft's BlockEntity (not the game's code).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
public class BlockEntity {
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    /**
     * Type and state are not kept, unlike Minecraft's BlockEntity, which stores both.
     */
    public BlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { f_58858_ = p; }
    public BlockPos m_58899_() { return f_58858_; }
    public void m_142339_(Level l) { f_58857_ = l; }
    public <T> LazyOptional<T> getCapability(Capability<T> c) { return getCapability(c, null); }
    public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) { return LazyOptional.empty(); }
}
