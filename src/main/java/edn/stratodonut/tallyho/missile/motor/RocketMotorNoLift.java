/*
 * Rocket motor that also pulls the missile down each server tick, for arcing indirect fire;
 * thrust, smoke and launch come unchanged from RocketMotor.
 */
package edn.stratodonut.tallyho.missile.motor;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.missile.IMotorFactory;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings("unused")
public class RocketMotorNoLift extends RocketMotor{

    /**
     * gravity is the downward speed added per server tick.
     */
    public record LiftProperties(float gravity) {
        public void appendHoverText(List<Component> components) {
            components.add(Component.m_237113_("Indirect Fire").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.YELLOW)));
        }
    }

    public static class Factory implements IMotorFactory<RocketMotorNoLift> {
        private final LiftProperties lift;
        private final MotorProperties motor;
        private float renderOffset = 0.0F;
        /**
         * dispersion is widened to double for MotorProperties; hover text lists the motor boost
         * first and then the Indirect Fire line.
         */
        public Factory(float boost, int burnTime, float gravity, boolean smokeless, float dispersion){
            this.motor = new MotorProperties(boost, burnTime, smokeless, dispersion);
            this.lift = new LiftProperties(gravity);
        }

        public Factory offsetRender(float offset) {
            renderOffset = offset;
            return this;
        }
        public RocketMotorNoLift create() {
            return new RocketMotorNoLift(this.motor, this.lift, renderOffset);
        }

        public void appendHoverText(List<Component> list) {
            this.motor.appendHoverText(list);
            this.lift.appendHoverText(list);
        }
    }

    private final LiftProperties properties;
    public RocketMotorNoLift(MotorProperties motor, LiftProperties lift, float offset){
        super(motor, offset);
        this.properties = lift;
    }

    @Override
    public void tick(MountedMissileEntity e){
        super.tick(e);

        // Gravity is applied even after burn_time, so the missile keeps dropping once thrust ends;
        // e.g. gravity 0.05 adds 1.0 of downward speed over 20 ticks.
        if(!e.m_9236_().f_46443_){
            e.m_246865_(new Vec3(0, -properties.gravity(), 0));
        }
    }
}
