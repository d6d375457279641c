// Stand-in for Create Big Cannons' AbstractAutocannonProjectile (not the mod's code): flies straight at its velocity until its lifetime runs out.
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public abstract class AbstractAutocannonProjectile extends AbstractCannonProjectile {
    protected boolean tracer;
    protected int ageRemaining = 60;

    protected AbstractAutocannonProjectile(EntityType<? extends AbstractAutocannonProjectile> type, Level level) { super(type, level); }

    public void setTracer(boolean tracer) { this.tracer = tracer; }

    public void setLifetime(int lifetime) { ageRemaining = lifetime; }

    public void m_8119_() {
        super.m_8119_();
        m_146884_(m_20182_().m_82549_(m_20184_()));
        if (--ageRemaining <= 0) m_146870_();
    }
}
