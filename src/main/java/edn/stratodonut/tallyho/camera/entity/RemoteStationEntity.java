/*
 * Runs a remote weapon station: a seated, always-stabilised camera that fires machine-gun rounds
 * from a belt of 400. Server-side state covers the belt, reloadProgress and firingCooldown.
 * handleShoot spends rounds, m_6096_ interactions advance the reload, and m_8119_ refills the belt
 * and counts down the cooldown. The aim is held in stab_vector, a direction that turnView sets and
 * that StabiliserSyncPacket and StabiliserSyncPacketClient share between sides. getStabView turns
 * stab_vector into the rotation used by m_8119_, m_5675_ and m_5686_ when the station is on a
 * ship. Key presses cycle the optic overlay between VISIBLE and THERMALS_WHITE.
 */
package edn.stratodonut.tallyho.camera.entity;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.equipment.wrench.WrenchItem;
import com.simibubi.create.foundation.utility.Components;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.IClientKeyConsumer;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.camera.AngleLimits;
import edn.stratodonut.tallyho.camera.MultiOpticType;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.StabiliserSyncPacket;
import edn.stratodonut.tallyho.network.StabiliserSyncPacketClient;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3d;
import org.joml.Vector3f;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

import rbasamoyai.createbigcannons.cannons.autocannon.material.AutocannonMaterialProperties;
import rbasamoyai.createbigcannons.effects.particles.plumes.AutocannonPlumeParticleData;
import rbasamoyai.createbigcannons.index.CBCBlocks;
import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.bullet.MachineGunRoundItem;
import rbasamoyai.createbigcannons.utils.CBCUtils;

public class RemoteStationEntity extends CameraEntity2 implements ITurret, IStabilisedTurret, IClientKeyConsumer {

    protected static final MachineGunRoundItem MACHINE_GUN_ROUND = CBCItems.MACHINE_GUN_ROUND.get();
    /**
     * These material properties supply the base speed, the per-barrel speed increase and the
     * projectile lifetime used by every shot.
     */
    protected static final AutocannonMaterialProperties MACHINE_GUN_PROPERTIES = CBCBlocks.STEEL_AUTOCANNON_BREECH.get()
            .getAutocannonMaterial().properties();
    /**
     * In handleShoot, speed = baseSpeed + speedIncreasePerBarrel × 10. For example, a base of 2
     * with 0.1 per barrel gives a speed of 3.
     */
    protected static final int BARREL_LENGTH = 10;
    protected static final int BELT_LENGTH = 400;
    /**
     * This counts reload interactions, not elapsed time. reloadProgress only rises in m_6096_, so
     * 160 successful interactions refill an empty belt.
     */
    private static final int RELOAD_TIME_TICKS = 160;
    /**
     * handleShoot sets the cooldown to 2 and m_8119_ lowers it by one per call, so a new shot
     * needs two m_8119_ calls after the previous one.
     */
    private static final int FIRING_COOLDOWN_TICKS = 2;


    @Nullable
    private Vec3 stab_vector;


    MultiOpticType opticMode;

    public RemoteStationEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        // The overlay starts on VISIBLE, and the only other optic is THERMALS_WHITE.
        opticMode = new MultiOpticType(PostFXType.VISIBLE, PostFXType.THERMALS_WHITE);
    }

    public RemoteStationEntity(Level level) {
        this(AllEntities.CROWS_ENTITY.get(), level);
    }

    public static RemoteStationEntity spawn(ServerLevel level, Vec3 pos, float base_yaw) {

        var result = new RemoteStationEntity(level);

        result.setParams(base_yaw, PostFXType.VISIBLE, new AngleLimits(20, 60, 360), -1);

        result.m_146884_(pos);
        level.m_7967_(result);

        FlexibleSeatEntity.sitDown(level, pos, result);

        result.m_146922_(base_yaw);

        // Only spawn fills the belt. An instance built by a constructor alone starts with 0 rounds
        // unless m_7378_ loads a saved count.
        result.belt = BELT_LENGTH;
        return result;
    }

    int belt = 0;
    int reloadProgress = 0;
    int firingCooldown = 0;

    int timeout = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Unlike PointStabilisedCameraEntity, this applies the stabilised rotation on the f_46443_
        // side every call, whatever the possession state. isStab() is always true here.
        if (m_9236_().f_46443_) {
            Vec2 rot = getStabView(0);
            m_19915_(rot.f_82471_, rot.f_82470_);
        }

        if (m_9236_().f_46443_) {
            return;
        }

        // refill the belt once enough reload progress has been made
        if (belt == 0) {
            // A refill needs the belt at exactly 0 and at least 160 progress. While the belt still
            // holds rounds, progress is reset each call, so reload interactions made before the
            // belt runs dry are discarded.
            if (reloadProgress >= RELOAD_TIME_TICKS) {
                belt = BELT_LENGTH;
                reloadProgress = 0;
                AllSoundEvents.PECULIAR_BELL_USE.play(m_9236_(), null, m_20185_(), m_20186_(), m_20189_(), 0.5f, 1.1f);
            }
        } else {
            //reset progress while the belt still has ammo
            reloadProgress = 0;
        }

        // initialise the stabiliser vector, otherwise periodically sync it to tracking clients
        if (stab_vector == null) {
            // On the server, setStabVector only stores the vector and sends nothing. The first
            // copy reaches clients at the next multiple of 20 of f_19797_.
            setStabVector(m_20154_());
        } else {
            if (f_19797_ % 20 == 0) {
                CreateTypePacketHandler.getChannel()
                        .send(PacketDistributor.TRACKING_ENTITY.with(() -> this),
                                new StabiliserSyncPacketClient(this, stab_vector));
            }
        }

        if (firingCooldown > 0) {
            firingCooldown--;
        }

    }

    @Override
    public final void handleShoot(LivingEntity shooter) {

        if (m_9236_().f_46443_) {
            return;
        }

        // This point is reached only when f_46443_ is false.
        var serverLevel = (ServerLevel) m_9236_();

        // When riding on a ship, check loading at the vehicle's position.
        Ship s = VSGameUtilsKt.getShipManaging(m_20202_() != null ? m_20202_() : this);
        BlockPos virtualPos = m_20183_();
        Vec3 lookVec = m_20154_();
        // The muzzle is 0.375 above the m_146892_ position plus one times the look vector. For
        // example, (0, 64, 0) looking along (1, 0, 0) gives (1, 64.375, 0).
        Vec3 spawnPos = m_146892_().m_82520_(0, 0.375, 0).m_82549_(lookVec.m_82490_(1d));
        // The chunk check moves to the vehicle's block only when a ship manages the vehicle and
        // this entity is a passenger. spawnPos still comes from this entity.
        if (s != null && m_20159_()) {
            virtualPos = m_20202_().m_20183_();
        }

        // Don't allow shooting if chunk isn't loaded
        if (!(firingCooldown > 0) && m_9236_().m_46749_(virtualPos)) {
            // An empty belt only plays a click at pitch 0 and does not start a cooldown.
            if (belt == 0) {
                // empty belt: only play a click
                serverLevel.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12088_, SoundSource.BLOCKS, 1.0f,
                        0f);
            } else {

                AbstractAutocannonProjectile projectile = MACHINE_GUN_ROUND.getAutocannonProjectile(null, serverLevel);
                float speed = MACHINE_GUN_PROPERTIES.baseSpeed()
                        + MACHINE_GUN_PROPERTIES.speedIncreasePerBarrel() * BARREL_LENGTH;
                // The spread of 0.717 is passed as the last argument of m_6686_, alongside the
                // look direction and the speed.
                float spread = 0.717f;
                // When no projectile comes back, none is spawned, but the plume, the sound and the
                // round deduction below still happen.
                if (projectile != null) {
                    projectile.m_146884_(spawnPos);
                    projectile.setChargePower(10f);
                    projectile.setTracer(true);
                    // Tracer rounds live twice the material's projectileLifetime.
                    projectile.setLifetime(MACHINE_GUN_PROPERTIES.projectileLifetime() * 2);
                    projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, speed, spread);
                    projectile.f_19860_ = projectile.m_146909_();
                    projectile.f_19859_ = projectile.m_146908_();
                    serverLevel.m_7967_(projectile);
                }

                Vec3 particleVel = lookVec.m_82490_(1.25);
                //send the muzzle plume to every player
                for (Player value : m_9236_().m_6907_()) {
                    // m_8624_ takes a ServerPlayer, so each Player from m_6907_ is cast. Each one
                    // gets the plume with its flag argument set to true.
                    ServerPlayer player = (ServerPlayer) value;
                    serverLevel.m_8624_(player, new AutocannonPlumeParticleData(0.3F), true, spawnPos.f_82479_,
                            spawnPos.f_82480_, spawnPos.f_82481_, 0, particleVel.f_82479_, particleVel.f_82480_, particleVel.f_82481_, 1.0);
                }

                CBCUtils.playBlastLikeSoundOnServer(serverLevel, spawnPos.f_82479_, spawnPos.f_82480_,
                        spawnPos.f_82481_, CBCSoundEvents.FIRE_MACHINE_GUN.getMainEvent(), SoundSource.BLOCKS, 10.0f,
                        0.75f, 3.0f);

                // decrease ammo
                belt--;
                // The cooldown starts only after a round has actually been used up.
                firingCooldown = FIRING_COOLDOWN_TICKS;
            }
        }
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Interaction logic runs only when m_5776_() is false; the other side just returns
        // SUCCESS. A wrench in the hand removes the station through m_146870_, whatever the belt
        // holds.
        if (!player.m_9236_().m_5776_()) {
            if (player.m_21120_(hand).m_41720_() instanceof WrenchItem) {
                m_146870_();
            } else if (belt == 0) {
                // Reloading is only allowed from above. The offset from this entity's m_146892_
                // point to the player's is dotted with the up direction, which is turned into
                // world space by the ship transform when mounted. A player 2 blocks above on an
                // unrotated ship gives a dot of 2, which is accepted; level or below gives at most
                // 0 and shows a refusal.
                Vector3f localUp = Direction.UP.m_253071_();
                Ship s = VSGameUtilsKt.getShipMountedTo(this);
                if (s != null) {
                    localUp = s.getShipToWorld().transformDirection(localUp);
                }
                double dot = VectorConversionsMCKt.toJOML(player.m_146892_().m_82546_(m_146892_()))
                        .dot(localUp.get(new Vector3d()));
                if (dot > 0) {
                    reloadProgress++;
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12088_, SoundSource.BLOCKS, 1.0f,
                            0f);
                    // The percentage uses integer division, so 40 progress shows 100 × 40 / 160 =
                    // 25%.
                    player.m_5661_(Components.literal(String.format("Reloading: %d%%", 100 * reloadProgress / RELOAD_TIME_TICKS)), true);
                } else {
                    player.m_5661_(Components.literal("Cannot reload the turret from here!"), true);
                }

            } else {
                // With rounds left and no wrench, the interaction is handled by CameraEntity2.
                return super.m_6096_(player, hand);
            }
        return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    @Nonnull
    protected Vec2 getStabView(float partial_tick) {
        Ship s = VSGameUtilsKt.getShipMountedTo(this);
        // Off a ship, m_20155_ is returned and stab_vector is left unused. On a ship, a null
        // vector is first seeded from the current m_20154_. partial_tick does not change the
        // result.
        if (s != null) {
            if (stab_vector == null) {
                this.setStabVector(m_20154_());
            }
            return getLimitedRotationFromDirection(stab_vector);
        }
        return m_20155_();
    }

    /**
     * Only the f_46443_ side sends the new vector to the server. On the server it is stored
     * silently and reaches clients through the every-20 broadcast in m_8119_.
     */
    protected void setStabVector(@Nonnull Vec3 v) {
        stab_vector = v;
        if (m_9236_().f_46443_)
            CreateTypePacketHandler.getChannel().sendToServer(new StabiliserSyncPacket(this, v));
    }

    @Override
    public boolean isStab() {
        return true;

    }

    @Override
    public void syncStab(Vec3 v) {
        // While isPossessedAndClient() holds, the vector is left alone, so the server's periodic
        // copy cannot overwrite the local aim.
        if (!isPossessedAndClient())
            stab_vector = v;
    }

    @Override
    public void onKeyPressed(byte keyMap) {
        // The LEFT and RIGHT function keys both step the optic forward. Afterwards m_109106_ on
        // Minecraft's f_91063_ is called with this entity.
        if (KeyBinds.isFuncKeyDown(keyMap, KeyBinds.SpecialFunctions.LEFT) || KeyBinds.isFuncKeyDown(keyMap, KeyBinds.SpecialFunctions.RIGHT)) {
            opticMode.nextType();
            Minecraft.m_91087_().f_91063_.m_109106_(this);
        }
    }

    // on the client, use the stabilised view instead
    @Override
    public float m_5675_(float partialTick) {
        if (m_9236_().f_46443_) {
            var rot = getStabView(partialTick);
            if (rot != null)
                return rot.f_82471_;
        }
        return super.m_5675_(partialTick);
    }

    // on the client, use the stabilised view instead
    @Override
    public float m_5686_(float partialTick) {
        if (m_9236_().f_46443_) {
            var rot = getStabView(partialTick);
            if (rot != null)
                return rot.f_82470_;
        }
        return super.m_5686_(partialTick);
    }

    @Override
    public void turnView(double yRot, double xRot) {

        // halve the turn rate
        super.turnView(yRot * 0.5f, xRot * 0.5f);

        // The stored direction is replaced only when there was some input. A zero turn leaves
        // stab_vector as it was.
        if (yRot != 0 || xRot != 0)
            setStabVector(m_20154_());
    }

    @Override
    @NotNull
    public PostFXType getOverlayType() {
        return opticMode.getCurrentOptic();
    }

    @Override
    protected boolean isShortLived() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    //eye height sits at the centre of the entity bounds
    @Override
    protected float m_6380_(@NotNull Pose pose, EntityDimensions dim) {
        return dim.f_20378_ * 0.5f;
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // These are the same keys m_7380_ writes. stab_vector, opticMode and firingCooldown are
        // not saved.
        belt = nbt.m_128451_("belt");
        reloadProgress = nbt.m_128451_("reload");
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("belt", belt);
        nbt.m_128405_("reload", reloadProgress);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
