// Stand-in for Minecraft's BlockHitResult (not the game's code).
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
    final Direction face; final BlockPos pos; final boolean miss, inside;
    public BlockHitResult(Vec3 v, Direction d, BlockPos p, boolean inside) { this(false, v, d, p, inside); }
    BlockHitResult(boolean miss, Vec3 v, Direction d, BlockPos p, boolean inside) { super(v); this.miss = miss; face = d; pos = p; this.inside = inside; }
    public static BlockHitResult m_82426_(Vec3 v, Direction d, BlockPos p) { return new BlockHitResult(true, v, d, p, false); }
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return face; }
    public boolean m_82436_() { return inside; }
}
