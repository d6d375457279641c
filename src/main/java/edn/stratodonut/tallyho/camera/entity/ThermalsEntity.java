/*
 * Camera entity whose overlay is always THERMALS_GREEN. spawn passes the caller's angle limits and
 * fov to setParams and centres the entity by adding 0.5 to each block coordinate. It then adds the
 * entity to the level, seats it at pos and reapplies the base yaw after seating.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ThermalsEntity extends CameraEntity2 {
    public ThermalsEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }


    public static ThermalsEntity spawn(ServerLevel level, BlockPos pos, float base_yaw, AngleLimits angle_limit, int fov) {
        var result = new ThermalsEntity(AllEntities.THERMALS_ENTITY.get(),level);
        result.setParams(base_yaw, PostFXType.THERMALS_GREEN, angle_limit, fov);
        result.m_6034_(pos.m_123341_()+0.5, pos.m_123342_()+0.5, pos.m_123343_()+0.5);
        level.m_7967_(result);
        FlexibleSeatEntity.sitDown(level, pos, result);
        result.m_146922_(base_yaw);
        return result;
    }

    @Override
    public void m_8119_() {
        // Adds nothing beyond the superclass update.
        super.m_8119_();
    }


    @NotNull
    @Override
    public PostFXType getOverlayType() {
        // This ignores any optic switching and always returns the same overlay passed to setParams
        // in spawn.
        return PostFXType.THERMALS_GREEN;
    }
}
