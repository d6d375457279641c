/*
 * A tripod variant of GunMountEntity: it makes m_6048_ depend on pitch, pushes the muzzle out
 * along its base yaw and drops a tripod item. Its static spawn helper creates, positions,
 * configures, adds and seats a new mount, in that order.
 */
package edn.stratodonut.tallyho.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class TripodEntity extends GunMountEntity {

    public TripodEntity(EntityType<?> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }
    public TripodEntity(Level worldIn) {
        super(AllEntities.TRIPOD_MOUNT_ENTITY.get(), worldIn);
    }

    @Override
    public double m_6048_() {
        // Ranges from -1 to 0: m_146909_ at 0 gives -0.5, at 90 gives 0, at -90 gives -1.
        return -0.5d + Math.sin(Math.toRadians(this.m_146909_())) * 0.5d;
    }

    /**
     * Spawns a tripod mount and seats it at the given position
     */
    public static TripodEntity spawn(ServerLevel world, BlockPos pos, float yaw) {
        final var entity = AllEntities.TRIPOD_MOUNT_ENTITY.create(world);
        entity.m_146884_(net.minecraft.world.phys.Vec3.m_82539_(pos));
        entity.spawnPost(yaw, new Vec2(60f, 45f));
        world.m_7967_(entity);
        // Seating happens only after the entity has been added to the world, and the yaw is set
        // once more afterwards.
        FlexibleSeatEntity.sitDown(world, pos, entity);
        entity.m_146922_(yaw);
        return entity;
    }

    @Override
    public Vec3 getMuzzlePosition() {
        // Adds the vector Vec3.m_82498_ builds from pitch 0 and the base yaw to the parent's
        // muzzle point.
        return super.getMuzzlePosition().m_82549_(Vec3.m_82498_(0.0f, this.getBaseYaw()));
    }

    @Override
    public ItemStack asItem() {
        return new ItemStack(AllItems.TRIPOD_ITEM.get());
    }
}
