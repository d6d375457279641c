/*
 * Slows a missile with drag that grows after deployment and adds a steady downward pull; it gives
 * no push at launch.
 */
package edn.stratodonut.tallyho.missile.motor;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.missile.IMotorFactory;
import edn.stratodonut.tallyho.missile.MotorComponent;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.phys.Vec3;

public class TailRetarder extends MotorComponent {
    @Override
    public void tick(MountedMissileEntity e) {
        Vec3 vel = e.m_20184_();

        // The drag factor is ten times higher once ticks since launch pass DEPLOY_TICKS.
        double drag = e.getTicksSinceLaunch() > e.DEPLOY_TICKS? 0.01 : 0.001;

        // Drag opposes the velocity with a size of speed squared times drag, plus a fixed 0.05
        // downward each tick; e.g. speed 4 after deployment loses 0.16. There is no side check
        // here.
        e.m_246865_(vel.m_82541_().m_82490_(-vel.m_82556_() * drag).m_82520_(0,-0.05,0));
    }

    @Override
    public boolean launch(MountedMissileEntity e, Vec3 dir, float velocity) {
        return false;
    }

    public static class Factory implements IMotorFactory<TailRetarder> {
        public Factory() {
        }

        @Override
        public TailRetarder create() {
            return new TailRetarder();
        }

        public void appendHoverText(List<Component> components) {
            components.add(Component.m_237113_("Has Retarding Device").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
        }
    }
}
