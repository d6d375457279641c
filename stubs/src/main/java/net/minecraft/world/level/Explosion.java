// Stand-in for Minecraft's Explosion (not the game's code): called members only.
package net.minecraft.world.level;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public class Explosion {
    public final Level level; public final Entity source; public final Vec3 pos; public final float radius; public final boolean fire; public final Level.ExplosionInteraction interaction;
    final List<BlockPos> toBlow = new ArrayList<>();
    public Explosion(Level l, Entity e, double x, double y, double z, float r, boolean fire, Level.ExplosionInteraction i) { level = l; source = e; pos = new Vec3(x, y, z); radius = r; this.fire = fire; interaction = i; }
    public void m_46061_() {
        for (var en : level.blocks.entrySet()) if (!en.getValue().m_60795_() && Vec3.m_82512_(en.getKey()).m_82554_(pos) <= radius) toBlow.add(en.getKey());
    }
    public List<BlockPos> m_46081_() { return toBlow; }
    public void m_46080_() { toBlow.clear(); }
    public Vec3 getPosition() { return pos; }
    public Entity m_253049_() { return source; }
}
