package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// a remote weapon station hanging under a helicopter's nose: same gun, belt and optics, wider pitch downwards
public class HeliChinTurretEntity extends RemoteStationEntity {
    public HeliChinTurretEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public static HeliChinTurretEntity spawn(ServerLevel level, Vec3 pos, float base_yaw) {
        var result = new HeliChinTurretEntity(AllEntities.HELI_CHIN_GUN_ENTITY.get(), level);
        result.setParams(base_yaw, PostFXType.VISIBLE, new AngleLimits(80, 15, 120), -1);
        level.m_7967_(result);
        FlexibleSeatEntity.sitDown(level, pos, result);
        result.m_146922_(base_yaw);
        result.belt = 400;
        return result;
    }
}
