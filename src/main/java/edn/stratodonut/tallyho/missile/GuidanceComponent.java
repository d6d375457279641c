/*
 * Base for missile guidance: subclasses implement tick and launch. The base keeps the seeking
 * flag, which activateSeeker sets and which round-trips through NBT as "Seeking";
 * ProportionalGuidance is a helper subclasses can call.
 */
package edn.stratodonut.tallyho.missile;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

public abstract class GuidanceComponent {
    protected boolean seeking = false;

    public abstract void tick(MountedMissileEntity missile);

    public abstract boolean launch(MountedMissileEntity missile);

    public boolean canLaunch() {
        return true;
    }

    public void activateSeeker() {
        this.seeking = true;
    }

    public boolean isSeeking() {
        return this.seeking;
    }

    @Nonnull
    public CompoundTag serialiseNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("Seeking", this.seeking);
        return tag;
    }

    public void deserialiseNBT(@Nonnull CompoundTag tag) {
        this.seeking = tag.m_128471_("Seeking");
    }

    /**
     * Proportional navigation: turns the missile's velocity by N times the line-of-sight rate, at most maxG g (9.81/400 blocks/tick²),
     * keeping its speed. Returns the new velocity.
     */
    protected static Vec3 ProportionalGuidance(Vec3 targetPos, Vec3 targetVel, Vec3 missilePos, Vec3 missileVel, float navConstant, float maxG) {
        Vec3 r = targetPos.m_82546_(missilePos);
        double r2 = r.m_82556_();
        // Points under 0.001 blocks apart would divide by almost zero, so the velocity is returned
        // unchanged.
        if (r2 < 1e-6) return missileVel;
        Vec3 losRate = r.m_82537_(targetVel.m_82546_(missileVel)).m_82490_(1 / r2);
        Vec3 accel = losRate.m_82537_(missileVel).m_82490_(navConstant);
        // maxG 20 allows 20 × 9.81 / 400 ≈ 0.49 blocks per tick squared.
        double maxAccel = maxG * 9.81 / 400;
        if (accel.m_82553_() > maxAccel) accel = accel.m_82541_().m_82490_(maxAccel);
        return missileVel.m_82549_(accel).m_82541_().m_82490_(missileVel.m_82553_());
    }
}
