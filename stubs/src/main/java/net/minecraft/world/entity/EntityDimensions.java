// Stand-in for Minecraft's EntityDimensions (not the game's code): called members only.
package net.minecraft.world.entity;
import net.minecraft.world.phys.AABB;
public class EntityDimensions {
    public final float f_20377_, f_20378_;
    public final boolean f_20379_;
    public EntityDimensions(float w, float h, boolean fixed) { f_20377_ = w; f_20378_ = h; f_20379_ = fixed; }
    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); }
    public static EntityDimensions m_20398_(float w, float h) { return new EntityDimensions(w, h, true); }
    public EntityDimensions m_20388_(float s) { return m_20390_(s, s); }
    public EntityDimensions m_20390_(float w, float h) { return f_20379_ ? this : m_20395_(f_20377_ * w, f_20378_ * h); }
    public AABB m_20393_(double x, double y, double z) { float r = f_20377_ / 2; return new AABB(x - r, y, z - r, x + r, y + f_20378_, z + r); }
}
