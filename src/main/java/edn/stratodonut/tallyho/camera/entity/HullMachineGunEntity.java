/*
 * A turret camera seated at a block that fires Create Big Cannons machine-gun rounds along
 * lookVec. spawn sets the parameters and offset, centres the gun in the block, adds it to the
 * level and seats it, then sets its yaw. handleShoot, which runs only on the server, spawns a
 * tracer round ahead of the eye, plays the firing sound and starts a cooldown, which m_8119_
 * counts down. offset round-trips through NBT next to the parent's data.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.utils.CBCUtils;

public class HullMachineGunEntity extends CameraEntity2 implements ITurret {
    private static final int FIRING_COOLDOWN_TICKS = 2;

    // distance from the eye to the muzzle, through the barrel it is mounted in
    int offset = 2;
    /**
     * Set after each shot and decremented once per m_8119_ call; shoot requests that arrive while
     * it is above zero are dropped.
     */
    int firingCooldown = 0;

    public HullMachineGunEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }

    public static HullMachineGunEntity spawn(ServerLevel level, BlockPos pos, float base_yaw, int offset) {
        return spawn(new HullMachineGunEntity(AllEntities.HULL_MACHINE_GUN_ENTITY.get(), level), level, pos, base_yaw, offset, new AngleLimits(15, 15, 30));
    }

    /**
     * Generic, so a subclass passes its own instance and limits and gets it back typed. The gun is
     * in the level before FlexibleSeatEntity.sitDown mounts it on a seat at the same block.
     */
    static <T extends HullMachineGunEntity> T spawn(T result, ServerLevel level, BlockPos pos, float base_yaw, int offset, AngleLimits limits) {
        result.setParams(base_yaw, PostFXType.SCOPE, limits, -1);
        result.offset = offset;
        // Block centre: pos (3, 64, -2) gives (3.5, 64.5, -1.5), the same point sitDown uses.
        result.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        level.m_7967_(result);
        FlexibleSeatEntity.sitDown(level, pos, result);
        result.m_146922_(base_yaw);
        return result;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (firingCooldown > 0) {
            firingCooldown--;
        }
    }

    @Override
    public void handleShoot(LivingEntity shooter) {
        // Client copies and guns still cooling down return early: nothing spawns, no sound plays
        // and the cooldown is not reset.
        if (!(m_9236_() instanceof ServerLevel serverLevel) || firingCooldown > 0) {
            return;
        }
        Vec3 lookVec = m_20154_();
        // An eye at (0, 65, 0) looking along +x with offset 2 gives (2, 65, 0).
        Vec3 spawnPos = m_146892_().m_82549_(lookVec.m_82490_(offset));
        // May be null; the sound and cooldown below still happen.
        AbstractAutocannonProjectile projectile = RemoteStationEntity.MACHINE_GUN_ROUND.getAutocannonProjectile(null, serverLevel);
        if (projectile != null) {
            projectile.m_146884_(spawnPos);
            projectile.setChargePower(10f);
            projectile.setTracer(true);
            projectile.setLifetime(RemoteStationEntity.MACHINE_GUN_PROPERTIES.projectileLifetime() * 2);
            // Speed is baseSpeed + speedIncreasePerBarrel × BARREL_LENGTH, taken from
            // RemoteStationEntity's machine-gun properties, so editing those changes this gun as
            // well.
            projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, RemoteStationEntity.MACHINE_GUN_PROPERTIES.baseSpeed()
                    + RemoteStationEntity.MACHINE_GUN_PROPERTIES.speedIncreasePerBarrel() * RemoteStationEntity.BARREL_LENGTH, 0.717f);
            projectile.f_19860_ = projectile.m_146909_();
            projectile.f_19859_ = projectile.m_146908_();
            serverLevel.m_7967_(projectile);
        }
        CBCUtils.playBlastLikeSoundOnServer(serverLevel, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_,
                CBCSoundEvents.FIRE_MACHINE_GUN.getMainEvent(), SoundSource.BLOCKS, 10.0f, 0.75f, 3.0f);
        firingCooldown = FIRING_COOLDOWN_TICKS;
    }

    @Override
    protected boolean isShortLived() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        offset = nbt.m_128451_("offset");
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("offset", offset);
    }
}
