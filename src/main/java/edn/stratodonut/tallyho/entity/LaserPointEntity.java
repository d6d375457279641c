/*
 * A short-lived marker entity that is fired along a direction and, on the server, moves one
 * velocity step per tick using a block raycast, stopping where the ray hits. Once stopped it
 * counts ground ticks and is removed after DWELL_TICKS. The static shoot methods spawn it with an
 * optional code string. The static find methods let other code pick one landed marker in a box,
 * chosen by code, by predicate or by viewing cone. The code is written to NBT and also sent in the
 * spawn packet.
 */
package edn.stratodonut.tallyho.entity;

import edn.stratodonut.tallyho.AllEntities;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class LaserPointEntity extends Entity implements IEntityAdditionalSpawnData {
    /**
     * Used twice: a marker still flying when f_19797_ exceeds this is removed, and a landed marker
     * is removed once groundTicks exceeds it. Since groundTicks is 1 right after landing, it stays
     * about 20 more ticks.
     */
    public static final int DWELL_TICKS = 20;

    /**
     * Null marks an uncoded marker; only findUncoded accepts it, and match() never matches it.
     * Starts as the empty string, which is non-null.
     */
    @Nullable
    private String code = "";
    /**
     * Zero while in flight and positive from the tick a raycast hits a block; the find methods use
     * "> 0" as the landed test.
     */
    private int groundTicks;

    public LaserPointEntity(EntityType<? extends Entity> type, Level world) {
        super(type, world);
    }

    /**
     * The direction is scaled by 40 without normalising, so its length scales the speed too.
     */
    public static void shoot(Level world, Vec3 origin, Vec3 direction, @Nullable String code) {
        final LaserPointEntity lpe = new LaserPointEntity(AllEntities.LASER_POINT_ENTITY.get(), world);
        lpe.m_146884_(origin);
        lpe.m_20256_(direction.m_82490_(40));
        lpe.code = code;
        world.m_7967_(lpe);
    }

    public static void shootWithPlatformVelocity(Level world, Vec3 origin, Vec3 direction, Vec3 platformVel, @Nullable String code) {
        final LaserPointEntity lpe = new LaserPointEntity(AllEntities.LASER_POINT_ENTITY.get(), world);
        lpe.m_146884_(origin);
        // Adds 5% of the platform velocity: direction (1,0,0) with platformVel (20,0,0) gives
        // (41,0,0).
        lpe.m_20256_(direction.m_82490_(40).m_82549_(platformVel.m_82490_(0.05)));
        lpe.code = code;
        world.m_7967_(lpe);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            if (this.getGroundTicks() == 0) {
                Vec3 startVec = this.m_20182_();
                Vec3 endVec = startVec.m_82549_(this.m_20184_());

                // Casts from the current position to one m_20184_ step ahead against block
                // collision shapes, ignoring fluids; on a hit, endVec is cut back to the hit
                // point.
                BlockHitResult result = this.m_9236_()
                        .m_45547_(new ClipContext(startVec, endVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));

                if (result.m_6662_() != HitResult.Type.MISS) {
                    endVec = result.m_82450_();
                    incGroundTicks();
                }

                // This also runs on the landing tick, so a marker that lands after DWELL_TICKS of
                // flight is removed at once.
                if (this.f_19797_ > DWELL_TICKS)
                    this.m_142687_(RemovalReason.KILLED);

                this.m_146884_(endVec);
            } else {
                // The check comes before the increment, so removal happens on the tick after
                // groundTicks reaches 21.
                if (this.getGroundTicks() > DWELL_TICKS) this.m_142687_(RemovalReason.KILLED);
                incGroundTicks();
            }
        }
    }

    @Nonnull
    public static Optional<LaserPointEntity> find(Level world, AABB volume, @Nonnull String match) {
        final List<LaserPointEntity> results = world.m_45976_(LaserPointEntity.class, volume);
        // Keeps only landed markers whose non-null code equals match, then picks the lowest
        // f_19797_; returns an empty Optional when none qualify.
        return results.stream().filter((lpe) -> lpe.getGroundTicks() > 0 && lpe.match(match)).min(Comparator.comparingInt(lpe -> lpe.f_19797_));
    }

    @Nonnull
    public static Optional<LaserPointEntity> find(Level world, AABB volume, Predicate<LaserPointEntity> predicate, Comparator<LaserPointEntity> comparator) {
        final List<LaserPointEntity> results = world.m_45976_(LaserPointEntity.class, volume);
        // No landed test here: the caller's predicate decides, and the comparator picks the
        // minimum.
        return results.stream().filter(predicate).min(comparator);
    }

    @Nonnull
    public static Optional<LaserPointEntity> findUncoded(Level world, Vec3 origin, Vec3 direction, float radius, double fovDeg) {
        // Cosine of the cone angle: fovDeg 30 gives about 0.866. The test below is a true angle
        // test only if direction has unit length.
        final double fov = Math.cos(Math.toRadians(fovDeg));

        // The search box spans origin to origin + direction * radius and is widened with
        // m_82400_(16), so markers beside the line are also gathered before the cone filter.
        final List<LaserPointEntity> results = world.m_45976_(LaserPointEntity.class,
                new AABB(origin, origin.m_82549_(direction.m_82490_(radius)))
                        .m_82400_(16));
        return results.stream()
                .filter((lpe) -> lpe.getGroundTicks() > 0 && lpe.getCode() == null && lpe.m_20182_().m_82546_(origin)
                        .m_82541_().m_82526_(direction) > fov)
                .min(Comparator.comparingInt(lpe -> lpe.f_19797_));
    }

    private void incGroundTicks() {
        this.groundTicks++;
    }

    public int getGroundTicks() {
        return this.groundTicks;
    }

    public boolean match(@Nonnull String code) {
        // The null check makes uncoded markers never match any code.
        return this.code != null && Objects.equals(this.code, code);
    }

    @Nullable
    public String getCode() {
        return this.code;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
        // A missing Code key leaves the field unchanged.
        if (nbt.m_128441_("Code")) this.code = nbt.m_128461_("Code");
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
        if (this.code != null) nbt.m_128359_("Code", this.code);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        final CompoundTag compound = new CompoundTag();
        // The spawn data reuses the save format, so clients receive the same code.
        this.m_7380_(compound);
        buffer.m_130079_(compound);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        final CompoundTag nbt = additionalData.m_130260_();
        // A null tag is skipped, leaving the client-side code at its initial value.
        if (nbt != null) this.m_7378_(nbt);
    }
}
