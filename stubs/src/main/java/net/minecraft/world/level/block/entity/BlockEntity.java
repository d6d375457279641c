// Stand-in for Minecraft's BlockEntity (not the game's code): called members only.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
public class BlockEntity {
    final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    BlockState state;
    public BlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { type = t; f_58858_ = p; state = s; }
    public BlockPos m_58899_() { return f_58858_; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level l) { f_58857_ = l; }
    public BlockState m_58900_() { return state; }
    public BlockEntityType<?> m_58903_() { return type; }
    public void m_6596_() {}
    public void m_142466_(CompoundTag t) {}
    protected void m_183515_(CompoundTag t) {}
    public <T> LazyOptional<T> getCapability(Capability<T> c) { return getCapability(c, null); }
    public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) { return LazyOptional.empty(); }
}
