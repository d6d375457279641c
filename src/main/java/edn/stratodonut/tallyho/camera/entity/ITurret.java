/*
 * Turret cameras fire when handleShoot receives the shooter.
 */
package edn.stratodonut.tallyho.camera.entity;

import net.minecraft.world.entity.LivingEntity;

public interface ITurret {
    void handleShoot(LivingEntity shooter);
}
