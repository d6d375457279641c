// Stand-in for Minecraft's Explosion (not the game's code).
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
public class Explosion {
    final Vec3 pos;
    final List<BlockPos> toBlow = new ArrayList<>();
    public final float f_46017_; // radius, made public by the mod's access transformer
    Explosion(Level l, Vec3 p, float r) {
        pos = p;
        f_46017_ = r;
        for (BlockPos b : l.blocks.keySet()) if (Vec3.m_82512_(b).m_82554_(p) <= r) toBlow.add(b);
    }
    public List<BlockPos> m_46081_() { return toBlow; }
    public Vec3 getPosition() { return pos; }
}
