/*
 * Declares the seventeen entity types the mod adds, each a public static EntityEntry built through
 * a Registrate builder chain. Sixteen go through the mod's own Registrate and one, the fire blob
 * burst, goes through the Create Big Cannons Registrate. Each chain names the type and gives its
 * constructor and the MISC category. It then attaches a client renderer factory, sets network sync
 * options on the Forge entity builder, and ends with register(). The fields are filled when the
 * class is first initialized, and calling the empty register() method is enough to cause that.
 */
package edn.stratodonut.tallyho;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.EntityEntry;

import edn.stratodonut.tallyho.camera.entity.CannonScopeEntity;
import edn.stratodonut.tallyho.camera.entity.CoaxMachineGunEntity;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;
import edn.stratodonut.tallyho.camera.entity.HeliChinTurretEntity;
import edn.stratodonut.tallyho.camera.entity.HullMachineGunEntity;
import edn.stratodonut.tallyho.camera.entity.PeriscopeEntity;
import edn.stratodonut.tallyho.camera.entity.RemoteCameraEntity;
import edn.stratodonut.tallyho.camera.entity.RemoteStationEntity;
import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;
import edn.stratodonut.tallyho.camera.entity.ThermalsEntity;
import edn.stratodonut.tallyho.camera.model.PeriscopeEntityRenderer;
import edn.stratodonut.tallyho.entity.FlareEntity;
import edn.stratodonut.tallyho.entity.GunMountEntity;
import edn.stratodonut.tallyho.entity.LaserPointEntity;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.entity.ObjectiveMarshalEntity;
import edn.stratodonut.tallyho.entity.TripodEntity;
import edn.stratodonut.tallyho.missile.warhead.FireBlobBurst;
import edn.stratodonut.tallyho.render.GunMountRenderer;
import edn.stratodonut.tallyho.render.HeliTurretRenderer;
import edn.stratodonut.tallyho.render.MGEntityRenderer;
import edn.stratodonut.tallyho.render.MissileEntityRenderer;
import edn.stratodonut.tallyho.render.RemoteStationRenderer;
import edn.stratodonut.tallyho.render.TargetPodRenderer;
import edn.stratodonut.tallyho.render.TripodMountRenderer;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.MobCategory;

import org.valkyrienskies.mod.client.EmptyRenderer;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

public class AllEntities {
    /**
     * Alias of the mod-wide Registrate. It is declared first because static fields initialize top
     * to bottom and every entry below reads it.
     */
    private static final CreateRegistrate REGISTRATE = TallyhoMod.REGISTRATE;

    /**
     * Each renderer is passed as a supplier of a constructor reference, so the renderer class is
     * only reached when the client asks for it. An update interval of 3 ticks gives 20 / 3, about
     * 6.7 position syncs a second, to clients tracking the entity.
     */
    public static final EntityEntry<ObjectiveMarshalEntity> MARSHAL_ENTITY =
            REGISTRATE.entity("marshal", ObjectiveMarshalEntity::new, MobCategory.MISC)
                    .renderer(() -> EmptyRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_().m_20699_(1.0F,1.0F))
                    .register();

    /**
     * Gun mount, tripod and coax gun ask for velocity updates, unlike the turret and camera types.
     * Gun mount and tripod use a 6-tick interval, about 3.3 syncs a second.
     */
    public static final EntityEntry<GunMountEntity> GUN_MOUNT_ENTITY =
            REGISTRATE.entity("gun_mount", GunMountEntity::new, MobCategory.MISC)
                    .renderer(() -> GunMountRenderer::new)
                    .properties(b -> b.setTrackingRange(8)
                            .setUpdateInterval(6)
                            .setShouldReceiveVelocityUpdates(true)
                            .m_20719_().m_20699_(0.5f,0.1f))
                    .register();

    public static final EntityEntry<TripodEntity> TRIPOD_MOUNT_ENTITY =
            REGISTRATE.entity("tripod_mount", TripodEntity::new, MobCategory.MISC)
                    .renderer(() -> TripodMountRenderer::new)
                    .properties(b -> b.setTrackingRange(8)
                            .setUpdateInterval(6)
                            .setShouldReceiveVelocityUpdates(true)
                            .m_20719_().m_20699_(1.0f,0.5f))
                    .register();

    /**
     * Coax and hull guns share MGEntityRenderer. The coax gun has the smallest nonzero tracking
     * range here, 4, while the hull gun uses 32 and skips velocity updates.
     */
    public static final EntityEntry<CoaxMachineGunEntity> COAX_MACHINE_GUN_ENTITY =
            REGISTRATE.entity("coax_mg", CoaxMachineGunEntity::new, MobCategory.MISC)
                    .renderer(() -> MGEntityRenderer::new)
                    .properties(b -> b.setTrackingRange(4)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(true)
                            .m_20719_().m_20699_(0.5f,0.5f))
                    .register();

    public static final EntityEntry<HullMachineGunEntity> HULL_MACHINE_GUN_ENTITY =
            REGISTRATE.entity("hull_mg", HullMachineGunEntity::new, MobCategory.MISC)
                    .renderer(() -> MGEntityRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_().m_20699_(1.2f,0.5f))
                    .register();

    public static final EntityEntry<HeliChinTurretEntity> HELI_CHIN_GUN_ENTITY =
            REGISTRATE.entity("chin_turret", HeliChinTurretEntity::new, MobCategory.MISC)
                    .renderer(() -> HeliTurretRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_().m_20699_(1f,1f))
                    .register();

    /**
     * Registered as crows_turret, so the registry name differs from the field name. Saved worlds
     * and commands use the registry name, so changing that string changes which type old data
     * refers to.
     */
    public static final EntityEntry<RemoteStationEntity> CROWS_ENTITY =
            REGISTRATE.entity("crows_turret", RemoteStationEntity::new, MobCategory.MISC)
                    .renderer(() -> RemoteStationRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_()
                            .m_20699_(1f,1f))
                    .register();

    public static final EntityEntry<TargetingPodEntity> TARGETING_POD_ENTITY =
            REGISTRATE.entity("targeting_pod", TargetingPodEntity::new, MobCategory.MISC)
                    .renderer(() -> TargetPodRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20699_(1f,1f))
                    .register();

    /**
     * This is the only chain that also calls m_20702_, and it passes the same 32 used as the
     * tracking range.
     */
    public static final EntityEntry<MountedMissileEntity> MISSILE_ENTITY =
            REGISTRATE.entity("missile", MountedMissileEntity::new, MobCategory.MISC)
                    .renderer(() -> MissileEntityRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .m_20702_(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_()
                            .m_20699_(1f,1f))
                    .register();

    /**
     * Tracking range 0, and like the flare and fire blob burst it sets no update interval, so the
     * builder's default applies. It is also the only chain that calls m_20716_.
     */
    public static final EntityEntry<LaserPointEntity> LASER_POINT_ENTITY =
            REGISTRATE.entity("laser_point", LaserPointEntity::new, MobCategory.MISC)
                    .renderer(() -> EmptyRenderer::new)
                    .properties(b -> b.setTrackingRange(0)
                            .m_20698_()
                            .m_20716_()
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .setCustomClientFactory((spawnEntity, world) -> null)
                            .m_20699_(0.2f,0.2f))
                    .register();

    /**
     * The flare shares the widest tracking range here, 128, with the fire blob burst, camera seat
     * and remote camera.
     */
    public static final EntityEntry<FlareEntity> FLARE_ENTITY =
            REGISTRATE.entity("flare", FlareEntity::new, MobCategory.MISC)
                    .renderer(() -> EmptyRenderer::new)
                    .properties(b -> b.setTrackingRange(128)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20699_(0.2f,0.2f))
                    .register();

    /**
     * Built on CreateBigCannons.REGISTRATE, so this type is registered under that Registrate's mod
     * id rather than tallyho. The onRegister callback runs once the type exists and hands it to
     * MunitionPropertiesHandler with the PROJECTILE_BURST handler.
     */
    public static final EntityEntry<FireBlobBurst> FIRE_BLOB_BURST = CreateBigCannons.REGISTRATE
            .entity("fire_blob_burst", FireBlobBurst::new, MobCategory.MISC)
            .properties(b -> b.m_20699_(0.8F, 0.8F).m_20719_().m_20717_(1).setShouldReceiveVelocityUpdates(true).setTrackingRange(128))
            .renderer(() -> NoopRenderer::new)
            .onRegister(t -> MunitionPropertiesHandler.registerProjectileHandler(t, CBCMunitionPropertiesHandlers.PROJECTILE_BURST))
            .register();

    /**
     * An update interval of Integer.MAX_VALUE ticks is 2147483647 / 20, about 107 million seconds
     * or roughly 3.4 years, so interval-driven syncs effectively never recur. The second
     * properties call adds FlexibleSeatEntity::build, which runs on the same builder after the
     * first lambda. This is the only entry with no m_20699_ call.
     */
    public static final EntityEntry<FlexibleSeatEntity> CAMERA_SEAT_ENTITY =
            REGISTRATE.entity("camera_seat", FlexibleSeatEntity::new, MobCategory.MISC)
                    .renderer(() -> FlexibleSeatEntity.Render::new)
                    .properties(b -> b.setTrackingRange(128)
                            .setUpdateInterval(Integer.MAX_VALUE)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_())
                    .properties(FlexibleSeatEntity::build)
                    .register();

    /**
     * The cannon scope shares the Integer.MAX_VALUE interval with the camera seat. The thermal
     * camera, periscope and remote camera repeat this chain with a 3-tick interval instead.
     */
    public static final EntityEntry<CannonScopeEntity> CANNON_SCOPE_ENTITY =
            REGISTRATE.entity("cannon_scope", CannonScopeEntity::new, MobCategory.MISC)
                    .renderer(() -> EmptyRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(Integer.MAX_VALUE)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_()
                            .m_20699_(0.5f,0.5f))
                    .register();

    public static final EntityEntry<ThermalsEntity> THERMALS_ENTITY =
            REGISTRATE.entity("thermal_camera", ThermalsEntity::new, MobCategory.MISC)
                    .renderer(() -> EmptyRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_()
                            .m_20699_(0.5f,0.5f))
                    .register();

    /**
     * Registered as periscope_arc. Among the four camera types at the end, it is the only one with
     * its own renderer rather than EmptyRenderer.
     */
    public static final EntityEntry<PeriscopeEntity> PERISCOPE_ENTITY =
            REGISTRATE.entity("periscope_arc", PeriscopeEntity::new, MobCategory.MISC)
                    .renderer(() -> PeriscopeEntityRenderer::new)
                    .properties(b -> b.setTrackingRange(32)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_()
                            .m_20699_(0.5f,0.5f))
                    .register();

    /**
     * Same settings as the thermal camera, except for a tracking range of 128.
     */
    public static final EntityEntry<RemoteCameraEntity> REMOTE_CAMERA =
            REGISTRATE.entity("remote_camera", RemoteCameraEntity::new, MobCategory.MISC)
                    .renderer(() -> EmptyRenderer::new)
                    .properties(b -> b.setTrackingRange(128)
                            .setUpdateInterval(3)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20719_()
                            .m_20698_()
                            .m_20699_(0.5f,0.5f))
                    .register();


    /**
     * The body is empty. Calling it initializes the class, which runs every field initializer
     * above and queues all seventeen entries, so it must happen before the registry events fire.
     */
    public static void register(){};
}
