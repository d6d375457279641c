// Stand-in for Minecraft's SectionPos (not the game's code).
package net.minecraft.core;
import net.minecraft.world.entity.Entity;
public class SectionPos extends Vec3i {
    SectionPos(int x, int y, int z) { super(x, y, z); }
    public static SectionPos m_123199_(BlockPos p) { return new SectionPos(p.x >> 4, p.y >> 4, p.z >> 4); }
    public static SectionPos m_235861_(Entity e) { return m_123199_(e.m_20183_()); }
    public int m_123170_() { return x; }
    public int m_123222_() { return z; }
}
