/*
 * Base for missile propulsion: subclasses implement tick and launch with a direction and speed. By
 * default the NBT pair saves and reads nothing.
 */
package edn.stratodonut.tallyho.missile;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

public abstract class MotorComponent {
    public abstract void tick(MountedMissileEntity e);

    public abstract boolean launch(MountedMissileEntity e, Vec3 dir, float velocity);

    public CompoundTag serialiseNBT() {
        return new CompoundTag();
    }

    public void deserialiseNBT(CompoundTag tag) {
    }
}
