/*
 * Reuses the hull machine gun's spawning, seating and firing unchanged. Only the entity type
 * differs, along with AngleLimits(0, 0, 0) in place of the hull gun's (15, 15, 30).
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// a hull machine gun fixed beside a cannon's barrel: it only follows the barrel
public class CoaxMachineGunEntity extends HullMachineGunEntity {
    public CoaxMachineGunEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }

    public static CoaxMachineGunEntity spawn(ServerLevel level, BlockPos pos, float base_yaw, int offset) {
        // offset is stored on the gun and saved with it.
        return spawn(new CoaxMachineGunEntity(AllEntities.COAX_MACHINE_GUN_ENTITY.get(), level), level, pos, base_yaw, offset, new AngleLimits(0, 0, 0));
    }
}
