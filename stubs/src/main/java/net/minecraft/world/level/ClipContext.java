// Stand-in for Minecraft's ClipContext (not the game's code): called members only.
package net.minecraft.world.level;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
    final Vec3 from, to; final Block block; final Fluid fluid; final Entity entity;
    public ClipContext(Vec3 from, Vec3 to, Block b, Fluid f, Entity e) { this.from = from; this.to = to; block = b; fluid = f; entity = e; }
    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    public Fluid fluid() { return fluid; }
}
