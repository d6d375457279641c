/*
 * A PERISCOPE-overlay camera seated at an exact Vec3 rather than a block. Both public factories go
 * through the private spawn, which sets parameters, positions the camera, adds it to the level,
 * seats it and then sets its yaw. Only the third AngleLimits value differs between them, 45
 * against 360.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PeriscopeEntity extends CameraEntity2 {
    public PeriscopeEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }

    // one entity type for both: the yaw limit (saved and synced) tells the arc from the 360 periscope
    public static PeriscopeEntity spawnArc(ServerLevel level, Vec3 pos, float base_yaw) {
        return spawn(level, pos, base_yaw, new AngleLimits(20, 20, 45));
    }

    public static PeriscopeEntity spawn360(ServerLevel level, Vec3 pos, float base_yaw) {
        return spawn(level, pos, base_yaw, new AngleLimits(20, 20, 360));
    }

    private static PeriscopeEntity spawn(ServerLevel level, Vec3 pos, float base_yaw, AngleLimits limits) {
        var result = new PeriscopeEntity(AllEntities.PERISCOPE_ENTITY.get(), level);
        result.setParams(base_yaw, PostFXType.PERISCOPE, limits, -1);
        result.m_146884_(pos);
        level.m_7967_(result);
        FlexibleSeatEntity.sitDown(level, pos, result);
        result.m_146922_(base_yaw);
        return result;
    }

    @Override
    protected boolean isShortLived() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        // Reports true until removed, same as the hull gun.
        return !m_213877_();
    }
}
