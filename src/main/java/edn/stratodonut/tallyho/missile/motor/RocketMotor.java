/*
 * Supplies thrust and a smoke trail for a missile. launch sets the starting velocity along the
 * launch direction, plays a sound and puffs smoke. After that, tick adds a dispersed boost on the
 * server for burn_time ticks while the client draws smoke, and emitSmoke spreads particles between
 * the previous and current positions.
 */
package edn.stratodonut.tallyho.missile.motor;

import edn.stratodonut.tallyho.AllSounds;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.missile.IMotorFactory;
import edn.stratodonut.tallyho.missile.MotorComponent;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.effects.particles.smoke.TrailSmokeParticleData;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class RocketMotor extends MotorComponent {

    /**
     * boost is the speed added per tick while burning, burn_time is in ticks, and dispersion is
     * passed to disperseSquareErrorProbable50.
     */
    public record MotorProperties(float boost, int burn_time, boolean smokeless, double dispersion) {
        public void appendHoverText(List<Component> components) {
            if (burn_time > 0) {
                // Shows the total boost over the burn per second; e.g. boost 0.5 for 40 ticks
                // gives 0.5*20*40 = 400 m/s. Nothing is shown when burn_time is zero or negative.
                components.add(Component.m_237113_(String.format("Rocket Boost: %sm/s", boost * 20.0f * burn_time)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.YELLOW)));
            }
        }
    }

    public static class Factory implements IMotorFactory<RocketMotor> {
        private final MotorProperties properties;
        private float renderOffset = 0.0F;

        public Factory(float boost, int burnTime, boolean smokeless) {
            // Dispersion defaults to 0.01875.
            this.properties = new MotorProperties(boost, burnTime, smokeless, 0.01875);
        }

        public Factory(float boost, int burnTime, boolean smokeless, double dispersion){
            this.properties = new MotorProperties(boost, burnTime, smokeless, dispersion);
        }

        /**
         * Returns this so it can be chained; the value goes into every motor created afterwards.
         */
        public Factory offsetRender(float offset) {
            renderOffset = offset;
            return this;
        }

        @Override
        public RocketMotor create() {
            return new RocketMotor(this.properties, renderOffset);
        }

        @Override
        public void appendHoverText(List<Component> list) {
            this.properties.appendHoverText(list);
        }
    }

    private final MotorProperties properties;

    public final float renderOffset;

    public RocketMotor(MotorProperties props, float offset) {
        this.properties = props;
        this.renderOffset = offset;
    }

    @Override
    public void tick(MountedMissileEntity e) {
        Vec3 dir = e.m_20154_();
        // Runs on the server only, and only while ticks since launch are under burn_time, so
        // burn_time 0 adds no thrust after launch.
        if (!e.m_9236_().f_46443_ && e.getTicksSinceLaunch() < properties.burn_time) {
            e.m_246865_(e.disperseSquareErrorProbable50(dir, properties.dispersion).m_82490_(properties.boost));
        }

        // Smoke is drawn only on the client, only while m_20202_ is null and the motor is still
        // burning.
        if(e.m_20202_() == null && e.m_9236_().f_46443_) {
            if (e.getTicksSinceLaunch() < properties.burn_time && !properties.smokeless){
                emitSmoke(dir,e);}
        }

    }


    public float getBurnTime() {
        return properties.burn_time;
    }

    @Override
    public boolean launch(MountedMissileEntity e, Vec3 dir, float velocity) {
        // Launch speed is boost plus the given velocity; e.g. boost 0.5 and velocity 2 gives 2.5
        // along dir. Unlike tick, this has no side check.
        Vec3 vel = dir.m_82490_(properties.boost() + velocity);
        e.m_20256_(vel);
        e.m_5496_(AllSounds.MISSILE_LAUNCH.get(), 3.0F, 1.0F);
        emitSmoke(vel, e);

        return true;
    }


    // Smoke trail particles along the path travelled since the last tick
    public void emitSmoke(Vec3 vel, Entity e) {
        AbstractBigCannonProjectile.TrailType trailType = CBCConfigs.SERVER.munitions.bigCannonTrailType.get();
        if (trailType != AbstractBigCannonProjectile.TrailType.NONE) {
            // Short trails last 100 ticks; other types last 280 plus a random amount bounded by
            // 50.
            int lifetime = trailType == AbstractBigCannonProjectile.TrailType.SHORT ? 100 : 280 + e.m_9236_().f_46441_.m_188503_(50);
            TrailSmokeParticleData data = new TrailSmokeParticleData(lifetime);
            // One particle per unit of speed, clamped to 10..64. E.g. speed 3 gives 10 particles
            // at fractions 0, 0.1 ... 0.9 between the previous and current positions. A count of
            // 12.5 gives 13 particles, because the loop compares against the double.
            double particleCount = Mth.m_14008_(vel.m_82553_(), 10.0D, 64.0D);
            double sep = 1.0D / particleCount;

            for (int i = 0; i < particleCount; ++i) {
                double partial = i * sep;
                double dx = Mth.m_14139_(partial, e.f_19790_, e.m_20185_());
                double dy = Mth.m_14139_(partial, e.f_19791_, e.m_20186_());
                double dz = Mth.m_14139_(partial, e.f_19792_, e.m_20189_());
                // Small random drift of up to 0.002 either way on each axis.
                double sx = e.m_9236_().f_46441_.m_188500_() * 0.004 - 0.002;
                double sy = e.m_9236_().f_46441_.m_188500_() * 0.004 - 0.002;
                double sz = e.m_9236_().f_46441_.m_188500_() * 0.004 - 0.002;
                e.m_9236_().m_6485_(data, true, dx, dy, dz, sx, sy, sz);
            }

        }
    }
}
