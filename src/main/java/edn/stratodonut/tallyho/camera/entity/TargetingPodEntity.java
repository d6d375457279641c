/*
 * Camera entity that holds a stabilised aim, in virtualStabVec, and a tracking mode (NONE, INR or
 * LSRCH). It fires laser point entities along that aim and switches to INR on a laser point it
 * finds. m_8119_ reads the mode and vector each call, while turnView, onKeyPressed and the two
 * handle methods change them through setTGP. setTGP sets both fields locally and sends them to the
 * other side. The lazing flag is kept in synced entity data and read by isDesignating and
 * getStatus. m_19915_ derives roll and pitch of the look vector, relative to the base yaw and to
 * the ship frame when the pod is mounted on a ship.
 */
package edn.stratodonut.tallyho.camera.entity;

import com.simibubi.create.content.equipment.wrench.WrenchItem;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.IClientKeyConsumer;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.camera.AngleLimits;
import edn.stratodonut.tallyho.camera.CameraPossessionController;
import edn.stratodonut.tallyho.camera.ICameraStatus;
import edn.stratodonut.tallyho.camera.MultiOpticType;
import edn.stratodonut.tallyho.entity.LaserPointEntity;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.TGPChangeModePacket;
import edn.stratodonut.tallyho.network.TGPChangeModePacketClient;
import edn.stratodonut.tallyho.network.TGPLazeTogglePacket;

import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class TargetingPodEntity extends PointStabilisedCameraEntity implements ICameraStatus, IClientKeyConsumer {
    /**
     * Synced designation flag, registered as false in m_8097_; toggleLazeMode writes it only where
     * f_46443_ is false.
     */
    private static final EntityDataAccessor<java.lang.Boolean>
            DATA_ID_LAZING = SynchedEntityData.m_135353_(TargetingPodEntity.class, EntityDataSerializers.f_135035_);

    public TargetingPodEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
        // onKeyPressed steps this optic between VISIBLE and THERMALS_WHITE.
        opticMode = new MultiOpticType(PostFXType.VISIBLE, PostFXType.THERMALS_WHITE);
    }

    public TargetingPodEntity(Level level) {
        this( AllEntities.TARGETING_POD_ENTITY.get(),level);
    }


    public static TargetingPodEntity spawn(ServerLevel level, BlockPos pos, float base_yaw) {
        var result = new TargetingPodEntity(level);
        result.setParams(base_yaw, PostFXType.THERMALS_WHITE, new AngleLimits(89,89,140),-1);
        result.m_146884_(Vec3.m_82512_(pos));
        // The entity is added to the level before FlexibleSeatEntity.sitDown seats it at pos, and
        // base_yaw is applied again after seating.
        level.m_7967_(result);
        FlexibleSeatEntity.sitDown(level, pos, result);
        result.m_146922_(base_yaw);
        return result;
    }

    /**
     * Counts calls since the last server-side syncStab; NONE mode only starts its automatic search
     * once this reaches 20.
     */
    int stabDelay = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        var mode = getTGPMode();
        // The mode is read before this check, but all of the logic below runs only where f_46443_
        // is false.
        if (m_9236_().f_46443_)return;
        // In INR, virtualStabVec holds a world point, so the direction is that point minus
        // m_146892_, normalised; in other modes it is already a direction. Example: point (10,0,0)
        // seen from (0,0,0) gives (1,0,0).
        Vec3 stabLookVector = mode == TGP_MODE.INR ? virtualStabVec.m_82546_(this.m_146892_()).m_82541_() : virtualStabVec.m_82541_();
        if (isDesignating()) {
            String code = getCode();
            LaserPointEntity.shoot(this.m_9236_(), this.m_146892_(), stabLookVector, code);
        }

        if (mode != TGP_MODE.INR) {
            // Candidates need a non-null code that does not match ours and positive ground ticks;
            // the nearest by squared distance to this entity wins.
            if (mode == TGP_MODE.LSRCH) {
                //look for other coded laser points around the stabilised aim
                var targ = LaserPointEntity.find(this.m_9236_(),
                        this.m_20191_().m_82383_(stabLookVector.m_82490_(200)).m_82400_(400),
                        (LaserPointEntity lpe) -> lpe.getCode() != null && !lpe.match(getCode()) && lpe.getGroundTicks() > 0,
                        Comparator.comparingDouble((lpe)->lpe.m_20182_().m_82546_(m_20182_()).m_82556_()));
                // The found point's position becomes the stab vector, so the next call aims at
                // that point in INR.
                targ.ifPresent((lpe)->setTGP(TGP_MODE.INR, lpe.m_20182_()));
            } else if (mode == TGP_MODE.NONE){
                // stabDelay is not reset here, so once it reaches 20 this fires and searches on
                // every call until syncStab or a mode change. The laser follows the current look
                // and carries ship velocity when mounted.
                if (stabDelay >= 20){
                    Ship s = VSGameUtilsKt.getShipMountedTo(this);
                    if (s != null) {
                        LaserPointEntity.shootWithPlatformVelocity(this.m_9236_(), this.m_146892_(),this.m_20154_(), VectorConversionsMCKt.toMinecraft(s.getVelocity()), null);
                    } else {
                        LaserPointEntity.shoot(this.m_9236_(), this.m_146892_(), this.m_20154_(), null);
                    }
                    var targ = LaserPointEntity.findUncoded(this.m_9236_(), this.m_146892_(), this.m_20154_(), 800, 22.5);
                    targ.ifPresent((lpe) -> setTGP(TGP_MODE.INR, lpe.m_20182_()));
                } else {
                    stabDelay++;
                }
            }
        }
    }

    @Override
    public boolean isStab() {
        return true;
    }

    @Override
    public void syncStab(Vec3 v) {
        // Resetting on the server makes the automatic search wait another 20 calls after each stab
        // update.
        super.syncStab(v);
        if (!m_9236_().f_46443_){
            stabDelay = 0;
        }
    }

    @Nonnull
    @Override
    public InteractionResult m_6096_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // A player who is possessing a conductor gets FAIL before any wrench check.
        if (CameraPossessionController.isPossessingConductor(player)) {
            return InteractionResult.FAIL;
        }
        if (!player.m_9236_().m_5776_()) {

            // Only where m_5776_ is false does a wrench call m_146870_ and return CONSUME; every
            // other case returns SUCCESS.
            if (player.m_21120_(hand).m_41720_() instanceof WrenchItem) {
                this.m_146870_();
                return InteractionResult.CONSUME;
            }

        }
        return InteractionResult.SUCCESS;
    }


    @Override
    public void turnView(double yRot, double xRot) {
        super.turnView(yRot, xRot);
        // Zero input leaves the aim alone. Any turn in INR drops tracking back to NONE; otherwise
        // the stab vector follows the new look.
        if (yRot != 0 || xRot != 0){
            if (getTGPMode() == TGP_MODE.INR){
                setTGP(TGP_MODE.NONE, this.m_20154_());
            } else {
                setStabVector(this.m_20154_());
            }
        }
    }

    @Override
    public void onKeyPressed(byte keyMap){
        // The keys are checked in order, so only the first one held acts. DOWN toggles between
        // LSRCH and NONE, using the current look as the direction.
        if (KeyBinds.isFuncKeyDown(keyMap, KeyBinds.SpecialFunctions.UP)){
            toggleLazeMode();
        } else if (KeyBinds.isFuncKeyDown(keyMap, KeyBinds.SpecialFunctions.DOWN)){
            if (getTGPMode() != TGP_MODE.LSRCH){
                setTGP(TGP_MODE.LSRCH, this.m_20154_());
            } else {
                setTGP(TGP_MODE.NONE, this.m_20154_());
            }
        } else if (KeyBinds.isFuncKeyDown(keyMap, KeyBinds.SpecialFunctions.LEFT) || KeyBinds.isFuncKeyDown(keyMap, KeyBinds.SpecialFunctions.RIGHT)){
            opticMode.nextType();
            // Minecraft.m_91087_ is only available where a client instance exists.
            Minecraft.m_91087_().f_91063_.m_109106_(this);
        }
    }

    public void toggleLazeMode(){
        if (!m_9236_().f_46443_) {
            // The server flips the value itself, while a client only sends TGPLazeTogglePacket;
            // the flag then syncs back from the server.
            f_19804_.m_135381_(DATA_ID_LAZING, !f_19804_.m_135370_(DATA_ID_LAZING));
        } else {
            CreateTypePacketHandler.getChannel().sendToServer(new TGPLazeTogglePacket(this));
        }
    }

    /**
     * On the server, setTGP rebroadcasts to trackers. On a client the fields are set without
     * sending, and only when the mode id differs, so a same-mode packet with a new vector is
     * ignored there.
     */
    public void handle(TGPChangeModePacketClient p) {
        if (!this.m_9236_().f_46443_){
            this.setTGP(TGP_MODE.get(p.mode), p.stab);
        } else {
            if (mode.id() != p.mode) {
                this.mode = TGP_MODE.get(p.mode);
                virtualStabVec = p.stab;
            }
        }
    }

    /**
     * Same handling as the client-bound packet.
     */
    public void handle(TGPChangeModePacket p) {
        if (!this.m_9236_().f_46443_){
            this.setTGP(TGP_MODE.get(p.mode), p.stab);
        } else {
            if (mode.id() != p.mode) {
                this.mode = TGP_MODE.get(p.mode);
                virtualStabVec = p.stab;
            }
        }
    }

    public void setTGP(TGP_MODE mode, @Nonnull Vec3 stab) {
        if (this.m_9236_().f_46443_) {
            CreateTypePacketHandler.getChannel().sendToServer(new TGPChangeModePacket(this, mode, stab));
        } else {
            // The server sends the change to every client tracking this entity.
            CreateTypePacketHandler.getChannel().send(PacketDistributor.TRACKING_ENTITY.with(()->this), new TGPChangeModePacketClient(this, mode, stab));
        }
        // The fields are set on both sides, so the caller sees the new mode at once.
        this.mode = mode;
        virtualStabVec = stab;
    }

    protected TGP_MODE mode = TGP_MODE.NONE;
    public TGP_MODE getTGPMode(){
            return mode;
    }

    public boolean isDesignating(){
        return this.f_19804_.m_135370_(DATA_ID_LAZING);
    }


    @Nonnull
    @Override
    protected Vec2 getStabView(float partial_tick) {
        // Only a pod mounted on a ship steers by virtualStabVec: in INR as a target point,
        // otherwise as a direction. An unmounted pod returns m_20155_.
        Ship s = VSGameUtilsKt.getShipMountedTo(this);
        if (s != null) {
            if (getTGPMode() == TGP_MODE.INR){
                return getLimitedRotationFromTarget(virtualStabVec, partial_tick);
            } else {
                return getLimitedRotationFromDirection(virtualStabVec);
            }
        }
        return this.m_20155_();
    }

    @Override
    public String getStatus() {
        return (switch (getTGPMode()) {
            case NONE -> "TV       ";
            case INR -> "TV  INR  ";
            case LSRCH -> "TV LSRCH ";
        })  + (isDesignating() && f_19797_%10 < 5 ? "L" : " ");
    }

    public static enum TGP_MODE {NONE(0), INR(1), LSRCH(2);
        private final int id;
        TGP_MODE(int i){
            this.id = i;
        }
        public static TGP_MODE get(int i){
            // Out-of-range ids fall back to NONE: get(2) is LSRCH, while get(5) and get(-1) are
            // NONE; id 0 is also NONE.
            if (0 < i && i<BY_ID.length){
                return BY_ID[i];
            }
            return NONE;
        }
        public int id(){
            return id;
        }

        /**
         * Sorted by id, so each array index equals its mode's id.
         */
        private static final TGP_MODE[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt((TGP_MODE o)->o.id)).toArray((size)->new TGP_MODE[size]);
    }
    /**
     * Recomputed client-side in m_19915_.
     */
    public float roll = 0;
    public float pitch = 0;
    /**
     * The rotation at the last recomputation; recomputing happens only when yaw or pitch differs
     * from these by more than 1.
     */
    private float lastRotX = 0;
    private float lastRotY = 0;

    @Override
    protected void m_19915_(float pYRot, float pXRot) {
        boolean turnedMoreThanOneDegree = Mth.m_14145_(pYRot, this.lastRotY) > 1 || Mth.m_14145_(pXRot, this.lastRotX) > 1;
        super.m_19915_(pYRot, pXRot);
        if (m_9236_().f_46443_ && turnedMoreThanOneDegree) {
            this.lastRotX = this.m_146909_();
            this.lastRotY = this.m_146908_();
            Vector3fc look = this.m_20154_().m_252839_();

            // Forward comes from the base yaw, and up is world up; on a ship both are transformed
            // ship-to-world, so the angles are ship-relative.
            Vector3fc forward = Direction.m_122364_(getBaseYaw()).m_253071_();
            Vector3fc up = Direction.UP.m_253071_();
            Ship s = VSGameUtilsKt.getShipMountedTo(this);
            if (s != null) {
                up = s.getShipToWorld().transformDirection(up, new Vector3f());
                forward = s.getShipToWorld().transformDirection(forward, new Vector3f());
            }
            // Rollout is the look with its forward component removed, written into a new vector.
            // Roll is the asin of (rollout × up)·forward and pitch is the angle from forward, both
            // in degrees.
            Vector3fc rollout = look.sub(forward.get(new Vector3f()).mul(look.dot(forward)), new Vector3f()).normalize();
            this.roll = (float)Math.toDegrees(Math.asin(rollout.cross(up,new Vector3f()).dot(forward)));
            this.pitch = (float)Math.toDegrees(look.angle(forward));
            // A look below the up plane flips the signs of both angles.
            if (look.dot(up) < 0){
                this.roll *=-1;
                this.pitch *=-1;
            }
            // A look parallel to forward leaves rollout zero-length, and normalising it gives NaN,
            // which resets to 0.
            if (Float.isNaN(roll)) roll = 0;
            if (Float.isNaN(pitch)) pitch = 0;
        }
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_LAZING, false);
    }

    MultiOpticType opticMode;
    @NotNull
    @Override
    public PostFXType getOverlayType() {
        // This follows opticMode, so the LEFT and RIGHT keys change the overlay.
        return opticMode.getCurrentOptic();
    }

    @Override
    protected boolean isShortLived() {
        return false;
    }

    public boolean m_6087_() {
        return !this.m_213877_();
    }
    @SuppressWarnings("deprecation")
    @Override
    protected float m_6380_(@NotNull Pose pPose, EntityDimensions pSize) {
        // Returns half of pSize.f_20378_.
        return pSize.f_20378_ * 0.5F;
    }
}
