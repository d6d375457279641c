package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;
import edn.stratodonut.tallyho.entity.LaserPointEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// a remote weapon station hanging under a helicopter's nose: same gun, belt and optics, wider pitch downwards; its sight lases
public class HeliChinTurretEntity extends RemoteStationEntity implements ILaserDesignator {
    /**
     * Lasing continues for up to two ticks after the last designate, so one late packet does not
     * break the spot.
     */
    private static final int DESIGNATE_TICKS = 2;

    private int designateTicks = 0;

    public HeliChinTurretEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public static HeliChinTurretEntity spawn(ServerLevel level, Vec3 pos, float base_yaw) {
        var result = new HeliChinTurretEntity(AllEntities.HELI_CHIN_GUN_ENTITY.get(), level);
        // Pitch 80 down and 15 up, yaw 120 either side of the nose. An fov of -1 leaves the
        // player's own fov.
        result.setParams(base_yaw, PostFXType.VISIBLE, new AngleLimits(80, 15, 120), -1);
        result.m_146884_(pos);
        level.m_7967_(result);
        // The turret is added to the level before a seat is made for it.
        FlexibleSeatEntity.sitDown(level, pos, result);
        result.m_146922_(base_yaw);
        // Starts with a full belt.
        result.belt = BELT_LENGTH;
        return result;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (designateTicks > 0) {
            designateTicks--;
            // coded with the viewer's name, as an uncoded laser designator is
            Player viewer = currentlyViewing.get();
            // Server only. With no viewer there is no name to code the spot with, so nothing is
            // shot even while ticks remain.
            if (!m_9236_().f_46443_ && viewer != null)
                LaserPointEntity.shoot(m_9236_(), m_146892_(), m_20154_(), viewer.m_7755_().getString());
        }
    }

    // sent every tick the designate key is held
    @Override
    public void designate() {
        designateTicks = DESIGNATE_TICKS;
    }

    @Override
    public boolean isDesignatorActive() {
        return designateTicks > 0;
    }
}
