/*
 * A base entity that a server player views the world through while their body stays put.
 * Interacting with it calls startViewing, which makes the player's camera this entity and keeps
 * the player in a weak reference. Each server-side m_8119_ call ends the view once the viewer
 * fails one of its checks. The base yaw, angle limits, overlay and fov set by setParams are saved
 * to NBT and sent as spawn data, so the client clamps turns the same way as the server. turnView
 * and getLimitedRotationFromDirection hold the view within those limits, working in the frame of
 * the ship the camera is mounted to when there is one.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.camera.AngleLimits;
import edn.stratodonut.tallyho.camera.CameraClientHandler;
import edn.stratodonut.tallyho.camera.CameraPossessionController;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;

import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSetCameraPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

import org.joml.Vector3d;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public abstract class CameraEntity2 extends Entity implements IEntityAdditionalSpawnData {

    public static enum PostFXType {VISIBLE, THERMALS_WHITE, THERMALS_GREEN, SCOPE, PERISCOPE, CAMERA, NONE}

    // players whose chunks must be resent once after they stop viewing (read by ChunkMapMixin)
    public static final Set<Player> RECENTLY_DISMOUNTED_PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Removing doubles as the query: true comes back once per recorded dismount, and a second call
     * for the same player gives false. Entries also vanish once a player object is
     * garbage-collected.
     */
    public static boolean hasRecentlyDismounted(Player player) {
        return RECENTLY_DISMOUNTED_PLAYERS.remove(player);
    }

    public SectionPos oldSectionPos;
    /**
     * Reset to an empty reference rather than null, so get() never needs a null check on the
     * reference itself. isPossessed also requires the player's m_8954_ to be this entity, so a
     * stale reference alone never counts as a viewer.
     */
    protected WeakReference<Player> currentlyViewing = new WeakReference<>(null);

    // move validation state, as ServerGamePacketListenerImpl keeps for players (CameraMovePacket)
    public double firstGoodX, firstGoodY, firstGoodZ;
    public double lastGoodX, lastGoodY, lastGoodZ;
    /**
     * resetMoveChecks sets known to received and both good positions to the current position, so
     * each check only spans packets since the last reset.
     */
    public int receivedMovePacketCount, knownMovePacketCount;

    private float baseYaw = 0;
    private PostFXType overlayType = PostFXType.NONE;
    /**
     * Defaults are 90° of pitch each way and a yaw limit of 360, which is at or above 180, so yaw
     * is not clamped.
     */
    private AngleLimits limits = new AngleLimits(90, 90, 360);
    private int fov = -1; // -1: leave the player's fov alone

    public CameraEntity2(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }

    /**
     * Nothing is sent to clients from here; the values only reach them through writeSpawnData, so
     * call this before the entity is added to the level, as HeliChinTurretEntity.spawn does.
     */
    public void setParams(float baseYaw, PostFXType overlayType, AngleLimits limits, int fov) {
        this.baseYaw = baseYaw;
        this.overlayType = overlayType;
        this.limits = limits;
        this.fov = fov;
    }

    public float getBaseYaw() {
        return baseYaw;
    }

    public AngleLimits getRotationLimit() {
        return limits;
    }

    public int getFov() {
        return fov;
    }

    @Nonnull
    public PostFXType getOverlayType() {
        return overlayType;
    }

    // the server makes this the player's camera; the body stays where it is
    public boolean startViewing(ServerPlayer player) {
        // Refuses when m_213877_ is true, when someone already possesses the camera, or when the
        // player is possessing a conductor; false makes m_6096_ answer FAIL.
        if (m_213877_() || isPossessed() || CameraPossessionController.isPossessingConductor(player))
            return false;
        currentlyViewing = new WeakReference<>(player);
        player.f_8926_ = this; // setCamera is cancelled for cameras (MixinServerPlayer)
        // Setting the field above does not tell the client, so the camera packet is sent directly;
        // the move checks then start from the camera's own position.
        player.f_8906_.m_9829_(new ClientboundSetCameraPacket(this));
        resetMoveChecks();
        return true;
    }

    /**
     * The reference is cleared first, so isPossessed is already false. The player's camera is
     * handed back to the player only if it still points here, and a short-lived camera then
     * discards itself unless it is already removed.
     */
    public void stopViewing(ServerPlayer player) {
        currentlyViewing = new WeakReference<>(null);
        if (player.m_8954_() == this)
            player.m_9213_(player);
        if (isShortLived() && !m_213877_())
            m_146870_();
    }

    public boolean isPossessed() {
        // All three must hold: the reference holds a ServerPlayer, m_6084_ is true for it, and its
        // m_8954_ is this entity.
        return currentlyViewing.get() instanceof ServerPlayer p && p.m_6084_() && p.m_8954_() == this;
    }

    public boolean isPossessedAndClient() {
        // Compares against the camera the client handler reports as mounted; where f_46443_ is
        // false this is always false.
        return m_9236_().f_46443_ && CameraClientHandler.getPlayerMountedOnCamera() == this;
    }

    // short-lived cameras go away when their viewing ends
    protected boolean isShortLived() {
        // Subclasses return false to outlive their viewer; with true, stopViewing discards the
        // entity.
        return true;
    }

    private void resetMoveChecks() {
        firstGoodX = lastGoodX = m_20185_();
        firstGoodY = lastGoodY = m_20186_();
        firstGoodZ = lastGoodZ = m_20189_();
        knownMovePacketCount = receivedMovePacketCount;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The viewer checks and the reset below run only where f_46443_ is false.
        if (m_9236_().f_46443_)
            return;
        // Stops the view when m_6084_ fails, the levels differ, the player's camera is no longer
        // this entity, or m_6144_ is true; for a short-lived camera stopViewing also discards it.
        if (currentlyViewing.get() instanceof ServerPlayer p && (!p.m_6084_() || p.m_9236_() != m_9236_()
                || p.m_8954_() != this || p.m_6144_()))
            stopViewing(p);
        // Runs on every call, whether viewed or not.
        resetMoveChecks();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        // Releases the viewer on removal, so their camera is not left on a removed entity.
        if (currentlyViewing.get() instanceof ServerPlayer p)
            stopViewing(p);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Only the server decides whether viewing starts; the client always answers SUCCESS.
        if (player instanceof ServerPlayer sp)
            return startViewing(sp) ? InteractionResult.CONSUME : InteractionResult.FAIL;
        return InteractionResult.SUCCESS;
    }

    // mouse look, scaled as Entity.turn does, held within the limits (big turns in steps, so they stop at the near limit)
    public void turnView(double yRot, double xRot) {
        // Yaw moves in steps of at most 30°. A yRot of 500 scales to 75°, applied as 30, 30 and
        // 15. Each step is limited from the current yaw, so a limited view stops at the nearer
        // edge instead of jumping to the far one.
        float x = Mth.m_14036_(m_146909_() + (float) xRot * 0.15f, -90, 90);
        float dy = (float) yRot * 0.15f;
        do {
            float step = Mth.m_14036_(dy, -30, 30);
            dy -= step;
            Vec2 rot = getLimitedRotationFromDirection(m_20171_(x, m_146908_() + step));
            // Yaw is set to the current yaw plus the wrapped difference, so it stays continuous
            // across the ±180 seam. The limited pitch carries into the next step.
            m_19915_(m_146908_() + Mth.m_14177_(rot.f_82471_ - m_146908_()), rot.f_82470_);
            x = rot.f_82470_;
        } while (dy != 0);
    }

    public Vec2 getLimitedRotationFromTarget(Vec3 target, float partialTick) {
        // The direction runs from the m_20299_ position at partialTick to the target.
        return getLimitedRotationFromDirection(target.m_82546_(m_20299_(partialTick)));
    }

    // x = pitch, y = yaw (as getRotationVector); limits apply around the base yaw in the frame of the ship ridden on
    public Vec2 getLimitedRotationFromDirection(Vec3 dir) {
        // A direction shorter than 1e-6 can't be normalised, so the direction of the current
        // rotation is used instead.
        if (dir.m_82556_() < 1e-12)
            dir = m_20171_(m_146909_(), m_146908_()); // not m_20154_: stabilised turrets' view rotation calls back here
        Ship s = VSGameUtilsKt.getShipMountedTo(this);
        Vector3d d = new Vector3d(dir.f_82479_, dir.f_82480_, dir.f_82481_).normalize();
        if (s != null)
            s.getWorldToShip().transformDirection(d);
        // Yaw is atan2(-x, z) and pitch is -asin(y). A direction (1,0,0) gives yaw -90, and
        // (0,1,0) gives pitch -90, so negative pitch is up, which XUp bounds.
        float yaw = (float) Math.toDegrees(Math.atan2(-d.x, d.z));
        float pitch = (float) Math.toDegrees(-Math.asin(Mth.m_14008_(d.y, -1, 1)));
        // With base yaw 0 and a limit of 120, a yaw of 170 clamps to 120 and a yaw of -170 clamps
        // to -120.
        if (limits.Y() < 180)
            yaw = baseYaw + Mth.m_14036_(Mth.m_14177_(yaw - baseYaw), -limits.Y(), limits.Y());
        pitch = Mth.m_14036_(pitch, -limits.XUp(), limits.XDown());
        if (s == null)
            return new Vec2(pitch, yaw);
        // On a ship, the clamped angles are turned back into a world direction and read again as
        // world pitch and yaw.
        Vec3 v = m_20171_(pitch, yaw);
        d.set(v.f_82479_, v.f_82480_, v.f_82481_);
        s.getShipToWorld().transformDirection(d);
        return new Vec2((float) Math.toDegrees(-Math.asin(Mth.m_14008_(d.y, -1, 1))),
                (float) Math.toDegrees(Math.atan2(-d.x, d.z)));
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
        baseYaw = nbt.m_128457_("baseYaw");
        limits = new AngleLimits(nbt.m_128457_("limitXDown"), nbt.m_128457_("limitXUp"), nbt.m_128457_("limitY"));
        // The overlay is stored by ordinal, so reordering PostFXType changes which overlay saved
        // cameras load with.
        overlayType = PostFXType.values()[nbt.m_128451_("overlay")];
        fov = nbt.m_128451_("fov");
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        nbt.m_128350_("baseYaw", baseYaw);
        nbt.m_128350_("limitXDown", limits.XDown());
        nbt.m_128350_("limitXUp", limits.XUp());
        nbt.m_128350_("limitY", limits.Y());
        nbt.m_128405_("overlay", overlayType.ordinal());
        nbt.m_128405_("fov", fov);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buf) {
        // The write order must match readSpawnData: base yaw, then down, up and yaw limits (the
        // AngleLimits constructor order), then overlay and fov.
        buf.writeFloat(baseYaw);
        buf.writeFloat(limits.XDown());
        buf.writeFloat(limits.XUp());
        buf.writeFloat(limits.Y());
        buf.m_130068_(overlayType);
        buf.m_130130_(fov);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buf) {
        baseYaw = buf.readFloat();
        limits = new AngleLimits(buf.readFloat(), buf.readFloat(), buf.readFloat());
        overlayType = buf.m_130066_(PostFXType.class);
        fov = buf.m_130242_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
