package edn.stratodonut.tallyho.missile;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;

import java.util.Optional;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Decides when and where the warhead goes off. This base is an impact fuze that also fires on expiry.
 */
public class FuzeComponent {
    public boolean impact(MountedMissileEntity m, Level level, Vec3 hitPos, Vec3 velocity) {
        return true;
    }

    public Optional<Vec3> tick(MountedMissileEntity m, Level level, Vec3 nextPos, Vec3 velocity) {
        return Optional.empty();
    }

    public boolean explodesOnExpiry() {
        return true;
    }
}
