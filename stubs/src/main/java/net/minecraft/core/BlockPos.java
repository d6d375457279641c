// Stand-in for Minecraft's BlockPos (not the game's code).
package net.minecraft.core;
import net.minecraft.world.phys.Vec3;
public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.x, v.y, v.z); }
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public static BlockPos m_274446_(Position p) { return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_()); }
    public BlockPos m_7918_(int a, int b, int c) { return new BlockPos(x + a, y + b, z + c); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.x, d.y, d.z); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public Vec3 m_252807_() { return Vec3.m_82512_(this); }
}
