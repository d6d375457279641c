// Stand-in for Minecraft's ClipContext (not the game's code).
package net.minecraft.world.level;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL }
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
    final Vec3 from, to; final Block block; final Fluid fluid;
    /**
     * The entity is dropped, while Minecraft keeps its collision context.
     */
    public ClipContext(Vec3 from, Vec3 to, Block b, Fluid f, Entity e) { this.from = from; this.to = to; block = b; fluid = f; }
}
