// Stand-in for Minecraft's Projectile (not the game's code).
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> t, Level l) { super(t, l); }
    public void m_6686_(double x, double y, double z, float v, float inacc) {
        Vec3 d = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inacc, f_19796_.m_188583_() * 0.0075 * inacc, f_19796_.m_188583_() * 0.0075 * inacc).m_82490_(v);
        m_20256_(d);
        m_146922_((float) (Math.atan2(d.f_82479_, d.f_82481_) * 180 / Math.PI));
        m_146926_((float) (Math.atan2(d.f_82480_, d.m_165924_()) * 180 / Math.PI));
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
}
