/*
 * A missile entity that stays held until a rising power edge is seen at its position, or at its
 * vehicle's position when on a ship; that edge fires it. After firing it moves by adding its
 * velocity to its position every tick. Its behaviour comes from parts loaded by id from
 * MissileRegistry: guidance and motor tick every tick, the fuze decides detonation on block hits
 * or in flight, and the warhead performs it. The server raycasts ahead, handles expiry after 1200
 * flight ticks, health and chunk loading, and sends the velocity to tracking clients each tick.
 * Id, component state, power edge, flight time and model item go to NBT and into the spawn packet.
 */
package edn.stratodonut.tallyho.entity;

import com.simibubi.create.content.equipment.wrench.WrenchItem;

import edn.stratodonut.tallyho.TallyhoMod;
import edn.stratodonut.tallyho.Utils;
import edn.stratodonut.tallyho.missile.FuzeComponent;
import edn.stratodonut.tallyho.missile.GuidanceComponent;
import edn.stratodonut.tallyho.missile.IWarhead;
import edn.stratodonut.tallyho.missile.MissileRegistry;
import edn.stratodonut.tallyho.missile.MotorComponent;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.MissileVelocityPacket;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.EntityShipCollisionUtils;

import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.ritchiesprojectilelib.RitchiesProjectileLib;

public class MountedMissileEntity extends Entity implements IEntityAdditionalSpawnData {
    /**
     * Synced health, starting at 20 in m_8097_ and clamped to 0–20 by m_6469_; at 0, m_6084_
     * returns false.
     */
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(MountedMissileEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Set true once by the server after DEPLOY_TICKS of flight and read through isDeployed.
     */
    private static final EntityDataAccessor<Boolean> DATA_DEPLOYED = SynchedEntityData.m_135353_(MountedMissileEntity.class, EntityDataSerializers.f_135035_);

    @Nonnull
    public ItemStack modelItem = ItemStack.f_41583_;

    /**
     * Assigned only by loadDataFromID, and only when the registry knows the id.
     */
    private String    missileId;
    /**
     * Null until an id is loaded; detonate does nothing while it is null.
     */
    private IWarhead warhead;

    @Nullable
    private FuzeComponent    fuze;
    @Nullable
    private GuidanceComponent guidance;
    @Nullable
    private MotorComponent    motor;

    /**
     * For the first ticks of flight, block impacts and fuze ticks are skipped and m_6469_ ignores
     * damage.
     */
    public final int NOCLIP_TICKS  = 5;
    public final int DEPLOY_TICKS  = 10;

    /**
     * Power level seen on the previous tick, kept so that only a rising edge fires the missile.
     */
    protected boolean lastPowered = false;
    /**
     * Copied from the registry entry; only long-range missiles request chunk force loading.
     */
    protected boolean isLongRange = false;
    /**
     * Counts ticks while dropped and is reset to 0 on every tick while held, so flight timers
     * restart if the missile is held again.
     */
    protected int     ticksSinceLaunch = 0;

    public MountedMissileEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public MountedMissileEntity(EntityType<?> pEntityType, Level pLevel, Item item) {
        this(pEntityType, pLevel);
        this.modelItem = new ItemStack(item);
    }

    public MountedMissileEntity(EntityType<?> pEntityType, Level pLevel, String id, Item item) {
        super(pEntityType, pLevel);
        // An unknown id logs a warning and leaves all components, including the warhead, null.
        this.loadDataFromID(id);
        this.modelItem = new ItemStack(item);
    }

    @Override
    public InteractionResult m_6096_(Player pPlayer, InteractionHand pHand) {
        // Only the server-side check (m_5776_ false, the same test used for server-only work
        // elsewhere in this class) with a wrench in the hand removes the entity. Any other
        // interaction returns SUCCESS without changing anything.
        if (!pPlayer.m_9236_().m_5776_() && pPlayer.m_21120_(pHand).m_41720_() instanceof WrenchItem) {
            this.m_146870_();
            return InteractionResult.CONSUME;
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_20159_()) {
            this.updateHeading();
            if (!this.m_9236_().m_5776_()) {
                Vec3 startVec = this.m_20182_();
                Vec3 endVec = startVec.m_82549_(this.m_20184_());

                // The ray spans one velocity step ahead, against block colliders, ignoring fluids.
                BlockHitResult result = this.m_9236_()
                        .m_45547_(new ClipContext(startVec, endVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
                if (ticksSinceLaunch > NOCLIP_TICKS) {

                    if (result.m_6662_() != HitResult.Type.MISS) {
                        endVec = result.m_82450_();
                        // The fuze gets the hit point and current velocity and alone decides
                        // whether an impact detonates.
                        if (this.fuze != null && this.fuze.impact(this, this.m_9236_(), endVec, this.m_20184_())) {
                            this.detonate(endVec);
                        }
                    } else {
                        if (this.fuze != null) {
                            // In open air the fuze may return a point, for example a proximity
                            // trigger, and the missile detonates there.
                            this.fuze.tick(this, this.m_9236_(), endVec, this.m_20184_()).ifPresent(this::detonate);
                        }
                    }

                }

                if (ticksSinceLaunch > DEPLOY_TICKS && !this.f_19804_.m_135370_(DATA_DEPLOYED)) {
                    this.f_19804_.m_135381_(DATA_DEPLOYED, true);
                }
            }

            Vec3 vel = this.m_20184_();
            if (motor == null) {
                // Without a motor, applies gravity and drag: velocity (1,0,0) becomes (1,0,0) +
                // (0,-0.05,0) + (1,0,0)*(1*-0.001) = (0.999,-0.05,0).
                vel = vel.m_82520_(0, -0.05, 0).m_82549_(vel.m_82541_().m_82490_(vel.m_82556_() * -0.001));
                this.m_20256_(vel);
            }
        }

        // Motor and guidance tick on both sides and in both held and dropped states, before the
        // position update uses the velocity they leave.
        if (this.motor != null) {
            this.motor.tick(this);
        }

        if (this.guidance != null) {
            this.guidance.tick(this);
        }

        double nextPosX = this.m_20185_() + this.m_20184_().m_7096_();
        double nextPosY = this.m_20186_() + this.m_20184_().m_7098_();
        double nextPosZ = this.m_20189_() + this.m_20184_().m_7094_();

        // The position moves by the full velocity with no collision; blocks are noticed only
        // through the server raycast above.
        this.m_6034_(nextPosX, nextPosY, nextPosZ);

        if (!this.m_9236_().m_5776_()) {
            final Ship launchShip = VSGameUtilsKt.getShipMountedTo(this);

            if (this.m_20159_()) {
                BlockPos virtualPos = this.m_20183_();
                if (launchShip != null) {
                    // On a ship the power is read at the vehicle's position instead of the
                    // missile's own.
                    virtualPos = this.m_20202_().m_20183_();
                }
                if (this.m_9236_().m_46749_(virtualPos)) {
                    boolean currentlyPowered = this.m_9236_().m_276867_(virtualPos);

                    // On a rising edge with guidance, the missile launches only if canLaunch
                    // holds. The seeker is started anyway if it is not yet seeking, so a press
                    // that cannot launch still arms the seeker for a later press.
                    if (currentlyPowered && !this.lastPowered) {
                        this.lastPowered = true;
                        if (this.guidance != null) {
                            if (this.guidance.canLaunch()) {
                                this.guidance.activateSeeker();
                                this.launch();
                            }
                            if (!this.guidance.isSeeking()) {
                                this.guidance.activateSeeker();
                            }
                        } else {
                            this.launch();
                        }
                    }

                    if (!currentlyPowered && this.lastPowered) {
                        this.lastPowered = false;
                    }
                }
            }

            // After 1200 flight ticks the missile detonates where it is, unless a fuze opts out
            // through explodesOnExpiry.
            if (ticksSinceLaunch >= 1200 && (this.fuze == null || this.fuze.explodesOnExpiry()))
                this.detonate(this.m_20182_());

            // Velocity is pushed every server tick to clients tracking this entity.
            CreateTypePacketHandler.getChannel().send(PacketDistributor.TRACKING_ENTITY.with(() -> this),
                    new MissileVelocityPacket(this.m_19879_(), this.m_20184_()));

        }

        // Increment time since launch if dropped
        if (!this.m_20159_()) {
            ticksSinceLaunch++;
        } else {
            ticksSinceLaunch = 0;
        }

        if (this.m_9236_() instanceof ServerLevel slevel) {
            // Force loading is requested only for a long-range missile that is dropped and not
            // removed, and only when the cannons config allows projectiles to load chunks.
            if (!this.m_213877_() && isLongRange && !this.m_20159_() && CBCConfigs.SERVER.munitions.projectilesCanChunkload.get()) {
                ChunkPos chunkPos = new ChunkPos(this.m_20183_());
                RitchiesProjectileLib.queueForceLoad(slevel, chunkPos.f_45578_, chunkPos.f_45579_);
            }
        }
    
    }

    /**
     * Guidance launch runs first, then m_8127_, then the motor gets vec and boost. On a ship, the
     * look is aimed along vec, and the position and velocity are replaced by Utils.moveInWorld
     * with 3f. The method always returns true.
     */
    public boolean launch(Vec3 vec, float boost) {
        Ship s = VSGameUtilsKt.getShipMountedTo(this);

        if (this.guidance != null) {
            this.guidance.launch(this);
        }

        boolean didLaunch = true;

        this.m_8127_();
        if (this.motor != null) {
            this.motor.launch(this, vec, boost);
        }
        if (s != null) {
            Utils.PosVel compensation = Utils.moveInWorld(this.m_20182_(), s, 3f);
            this.m_7618_(EntityAnchorArgument.Anchor.FEET, this.m_20182_().m_82549_(vec));
            this.m_146884_(compensation.pos());
            this.m_246865_(compensation.vel());
        }

        return didLaunch;
    }

    public boolean launch() {
        // Fires along the current m_20154_ direction with zero boost.
        return this.launch(this.m_20154_(), 0);
    }

    protected static final Vec3 UP = new Vec3(0, 1, 0);
    protected static final Vec3 LEFT = new Vec3(1, 0, 0);

    /**
     * Offsets dir along two axes perpendicular to it, each scaled by tan(mils / 2000) times a
     * sample from f_19796_. For example, 10 mils gives a ratio of about 0.005. UP is swapped for
     * LEFT when dir lies within about 45° of it, so the cross product never nears zero. The result
     * is renormalised.
     */
    @Nonnull
    public Vec3 disperseSquareErrorProbable50(@Nonnull Vec3 dir, double mils) {
        dir = dir.m_82541_();

        Vec3 a = UP;
        Vec3 b = LEFT;

        if (Math.abs(dir.m_82526_(a)) < 0.707) {
            a = dir.m_82537_(a).m_82541_();
        } else {
            a = dir.m_82537_(b).m_82541_();
        }

        b = dir.m_82537_(a);

        double ratio = Math.tan(mils / 2000);
        return dir.m_82549_(a.m_82490_(ratio * this.f_19796_.m_188583_()))
                .m_82549_(b.m_82490_(ratio * this.f_19796_.m_188583_()))
                .m_82541_();
    }

    protected void detonate(Vec3 hit) {
        // Does nothing on the client or without a warhead. The missile is removed only if the
        // warhead reports a detonation, so a warhead can leave it alive.
        if (this.m_9236_().f_46443_ || this.warhead == null) return;

        if (this.warhead.detonate(this.m_9236_(), hit, this.m_20184_().m_82541_())) {
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Nonnull
    private Vec3 checkCollide(Vec3 movement, AABB aabb) {
        List<VoxelShape> list = this.m_9236_().m_183134_(this, aabb.m_82369_(movement));
        // Zero movement is returned unchanged before the collision resolve.
        return movement.m_82556_() == 0.0D ? movement : m_198894_(null, movement, aabb, this.m_9236_(), list);
    }

    @Nonnull
    public Vec3 collideOnlyShips(Vec3 movement, AABB aabb) {
        return movement.m_82556_() == 0.0D ? movement :
                EntityShipCollisionUtils.INSTANCE.adjustEntityMovementForShipCollisions(this, movement, aabb, this.m_9236_());
    }

    @Nonnull
    public Vec3 collideWithShips(Vec3 movement, AABB aabb) {
        // Ship collision adjusts the movement first, and world shapes then clip the adjusted
        // movement.
        movement = this.collideOnlyShips(movement, aabb);
        return this.checkCollide(movement, aabb);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // The first 5 points of each hit are absorbed. At hp 20, a hit of 12 leaves 13; a hit of
        // 30 gives -5, clamped to 0, and detonates. The method returns true only when damage is
        // applied.
        if (!this.m_6673_(pSource) && ticksSinceLaunch > NOCLIP_TICKS) {
            if (pAmount > 5) {
                float hp = this.f_19804_.m_135370_(DATA_HEALTH_ID);
                this.f_19804_.m_135381_(DATA_HEALTH_ID, Mth.m_14036_(hp - pAmount + 5, 0, 20));
                if (hp - pAmount + 5 <= 0) {
                    this.detonate(this.m_20182_());
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && this.f_19804_.m_135370_(DATA_HEALTH_ID) > 0;
    }

    public void updateHeading() {
        // Aims at the current look plus a third of the velocity, so the heading turns gradually
        // toward the motion: look (1,0,0) with velocity (0,3,0) aims along (1,1,0).
        Vec3 weightedLook = this.m_20184_().m_82490_(1 / 3.0f).m_82549_(this.m_20154_());
        this.m_7618_(EntityAnchorArgument.Anchor.FEET, this.m_20182_().m_82549_(weightedLook));
    }

    public boolean isDeployed() {
        return this.f_19804_.m_135370_(DATA_DEPLOYED);
    }

    @Nullable
    public GuidanceComponent getGuidance() {
        return guidance;
    }

    @Nullable
    public MotorComponent getMotor() {
        return motor;
    }

    @Nullable
    public String getMissileId() {
        return missileId;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    protected float m_6380_(Pose pPose, EntityDimensions pSize) {
        // Eye height is half of the dimensions' f_20378_ field.
        return pSize.f_20378_ * 0.5f;
    }

    private void loadDataFromID(String id) {
        MissileRegistry.MissileRegistryEntry entry = MissileRegistry.getEntry(id);
        if (entry == null) {
            TallyhoMod.warn("Failed to load missile of id '{}'!", id);
            return;
        }
        this.missileId = id;

        // Components are filled only when null, so a missile that already has them keeps them when
        // NBT is reloaded. Warhead, hitbox scale and range are always overwritten.
        if (this.guidance == null) this.guidance = entry.getGuidance();
        if (this.motor == null) this.motor = entry.getMotor();
        if (this.fuze == null) this.fuze = entry.getFuze();

        this.warhead = entry.warhead;

        this.hitboxScale = entry.getHitboxScale();
        this.isLongRange = entry.isLongRange();

        // Called after hitboxScale changes so the new size takes effect through m_6972_.
        this.m_6210_();
    }

    protected float hitboxScale = 1.0f;

    @Override
    public @Nonnull EntityDimensions m_6972_(@Nonnull Pose pPose) {
        return super.m_6972_(pPose).m_20388_(this.hitboxScale);
    }

    @Override
    @Nonnull
    public AABB m_6921_() {
        // Widened by m_82400_(3), a margin beyond the hitbox itself.
        return super.m_6921_().m_82400_(3);
    }

    public float getHitboxScale() {
        return this.hitboxScale;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_DEPLOYED, false);
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 20f);
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        // The id is loaded first so the component objects exist before their tags are applied;
        // without an id, the Guidance and Motor tags are ignored.
        if (pCompound.m_128441_("MissileId")) this.loadDataFromID(pCompound.m_128461_("MissileId"));
        if (this.guidance != null && pCompound.m_128441_("Guidance")) {
            this.guidance.deserialiseNBT(pCompound.m_128469_("Guidance"));
        }
        if (this.motor != null && pCompound.m_128441_("Motor")) {
            this.motor.deserialiseNBT(pCompound.m_128469_("Motor"));
        }
        this.lastPowered = pCompound.m_128471_("LastPowered");
        this.ticksSinceLaunch = pCompound.m_128451_("TicksSinceLaunch");
        this.modelItem = ItemStack.m_41712_(pCompound.m_128469_("ModelItem"));
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        if (this.missileId != null) pCompound.m_128359_("MissileId", this.missileId);
        if (this.guidance != null) {
            pCompound.m_128365_("Guidance", this.guidance.serialiseNBT());
        }
        // The fuze has no saved state; it comes fresh from the registry on load.
        if (this.motor != null) pCompound.m_128365_("Motor", this.motor.serialiseNBT());
        pCompound.m_128379_("LastPowered", this.lastPowered);
        pCompound.m_128405_("TicksSinceLaunch", this.ticksSinceLaunch);
        pCompound.m_128365_("ModelItem", this.modelItem.serializeNBT());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        final CompoundTag compound = new CompoundTag();
        // The spawn packet carries the full save NBT, so clients rebuild the same components by
        // id.
        this.m_7380_(compound);
        buffer.m_130079_(compound);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        this.m_7378_(additionalData.m_130260_());
    }

    public int getTicksSinceLaunch() {
        return this.ticksSinceLaunch;
    }

}
