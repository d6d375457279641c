// Stand-in for Minecraft's EntityDimensions (not the game's code).
package net.minecraft.world.entity;
import net.minecraft.world.phys.AABB;
public class EntityDimensions {
    public final float f_20377_, f_20378_;
    EntityDimensions(float w, float h) { f_20377_ = w; f_20378_ = h; }
    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h); }
    /**
     * Makes the same scalable dimensions as m_20395_, so m_20388_ scales them; in Minecraft, fixed
     * dimensions are returned unscaled.
     */
    public static EntityDimensions m_20398_(float w, float h) { return new EntityDimensions(w, h); }
    public EntityDimensions m_20388_(float s) { return m_20395_(f_20377_ * s, f_20378_ * s); }
    public AABB m_20393_(double x, double y, double z) { float r = f_20377_ / 2; return new AABB(x - r, y, z - r, x + r, y + f_20378_, z + r); }
}
