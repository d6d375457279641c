/*
 * A seat entity that clamps its rider's aim. On each m_8119_ call, a player first passenger has
 * their yaw held within limits.x of the base yaw and their pitch within ±limits.y, and the mount
 * copies the same angles. Using it with a wrench hands asItem() to m_19983_ and calls m_146870_;
 * otherwise an empty mount takes the player on. The base yaw and limits go to NBT, and the same
 * tag is sent as spawn data, so the client clamps identically.
 */
package edn.stratodonut.tallyho.entity;

import com.simibubi.create.content.equipment.wrench.WrenchItem;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

/**
 * A mount the player rides to steady the gun in their hand: it turns with the rider's look within its limits about the base yaw.
 */
public class GunMountEntity extends Entity implements IEntityAdditionalSpawnData {
    protected float baseYaw;
    // x: traverse either side of the base yaw, y: elevation/depression, in degrees
    protected Vec2 limits = new Vec2(60f, 45f);
    /**
     * Only written through setAmmo; it is not stored in NBT or spawn data.
     */
    protected int ammo;

    public GunMountEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Spawns a gun mount and seats it at the given position
     */
    public static GunMountEntity spawn(ServerLevel level, Vec3 pos, float yaw) {
        // spawnPost stores the 60° traverse and 45° pitch limits before m_7967_ adds the entity,
        // so the spawn data already carries them.
        final GunMountEntity entity = AllEntities.GUN_MOUNT_ENTITY.create(level);
        entity.m_146884_(pos);
        entity.spawnPost(yaw, new Vec2(60f, 45f));
        level.m_7967_(entity);
        FlexibleSeatEntity.sitDown(level, pos, entity);
        entity.m_146922_(yaw);
        return entity;
    }

    /**
     * Subclasses can pass their own limits here; the base yaw also becomes the starting yaw.
     */
    protected void spawnPost(float yaw, Vec2 limits) {
        this.baseYaw = yaw;
        this.limits = limits;
        this.m_146922_(yaw);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_20197_().isEmpty() && this.m_20197_().get(0) instanceof Player rider) {
            // With base yaw 90, a limit of 60 and a rider yaw of -120, the wrapped difference is
            // 150, which clamps to 60, giving a yaw of 150. The rider's own angles are
            // overwritten, so they can't look past the limits.
            float yaw = this.baseYaw + Mth.m_14036_(Mth.m_14177_(rider.m_146908_() - this.baseYaw), -this.limits.f_82470_, this.limits.f_82470_);
            // Pitch is absolute rather than relative to any base, and symmetric: ±45 by default.
            float pitch = Mth.m_14036_(rider.m_146909_(), -this.limits.f_82471_, this.limits.f_82471_);
            rider.m_146922_(yaw);
            rider.m_146926_(pitch);
            this.m_146922_(yaw);
            this.m_146926_(pitch);
        }
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The client side returns SUCCESS without acting; removal and mounting happen on the
        // server.
        if (player.m_9236_().m_5776_()) return InteractionResult.SUCCESS;
        // The wrench takes priority even while someone rides. Otherwise a player mounts only when
        // there are no passengers, and a second player still gets CONSUME.
        if (player.m_21120_(hand).m_41720_() instanceof WrenchItem) {
            this.m_19983_(this.asItem());
            this.m_146870_();
        } else if (this.m_20197_().isEmpty()) {
            player.m_7998_(this, false);
        }
        return InteractionResult.CONSUME;
    }

    public float getBaseYaw() {
        return this.baseYaw;
    }

    public Vec3 getMuzzlePosition() {
        return this.m_146892_();
    }

    public ItemStack asItem() {
        return new ItemStack(AllItems.GUN_MOUNT_ITEM.get());
    }

    // The gun is the one in the rider's hand
    public ItemStack getMountedGun() {
        // Gives the empty stack when there is no living first passenger, and otherwise that
        // rider's m_21205_.
        return !this.m_20197_().isEmpty() && this.m_20197_().get(0) instanceof LivingEntity rider ? rider.m_21205_() : ItemStack.f_41583_;
    }

    public void setAmmo(int ammo) {
        this.ammo = ammo;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Missing keys read as 0, which pins the rider to the base yaw and zero pitch.
        this.baseYaw = tag.m_128457_("BaseYaw");
        this.limits = new Vec2(tag.m_128457_("YawLimit"), tag.m_128457_("PitchLimit"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("BaseYaw", this.baseYaw);
        tag.m_128350_("YawLimit", this.limits.f_82470_);
        tag.m_128350_("PitchLimit", this.limits.f_82471_);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // Spawn data reuses the NBT writer, so both stay in step; readSpawnData feeds the tag back
        // to m_7378_.
        final CompoundTag compound = new CompoundTag();
        this.m_7380_(compound);
        buffer.m_130079_(compound);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        this.m_7378_(additionalData.m_130260_());
    }
}
