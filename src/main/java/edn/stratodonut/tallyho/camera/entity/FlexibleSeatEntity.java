/*
 * sitDown creates the seat at a position, adds it to the level, mounts the given entity on it and
 * returns it. Each server tick the seat checks its passengers and removes itself once every one
 * passes m_213877_. It saves nothing, defines no synced data, and its renderer has no texture.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

// an invisible seat that holds a camera or a mount at a block or a point; it goes away when empty
public class FlexibleSeatEntity extends Entity {

    public FlexibleSeatEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static EntityType.Builder<?> build(EntityType.Builder<?> builder) {
        // Both dimensions given to the type builder are 0.25.
        return builder.m_20699_(0.25f, 0.25f);
    }

    // at the block's centre, where the cameras place themselves
    public static FlexibleSeatEntity sitDown(Level level, BlockPos pos, Entity entity) {
        return sitDown(level, Vec3.m_82512_(pos), entity);
    }

    public static FlexibleSeatEntity sitDown(Level level, Vec3 pos, Entity entity) {
        FlexibleSeatEntity seat = new FlexibleSeatEntity(AllEntities.CAMERA_SEAT_ENTITY.get(), level);
        seat.m_146884_(pos);
        level.m_7967_(seat);
        entity.m_7998_(seat, true);
        return seat;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This runs only on the server, so clients never discard their copy on their own. allMatch
        // is true on an empty list, so a seat left with no passengers goes on its next tick.
        if (!m_9236_().f_46443_ && m_20197_().stream().allMatch(Entity::m_213877_))
            m_146870_();
    }

    @Override
    public double m_6048_() {
        return 0;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag nbt) {
    }

    @Override
    protected void m_7380_(CompoundTag nbt) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is what lets clients create this modded entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static class Render extends EntityRenderer<FlexibleSeatEntity> {
        public Render(EntityRendererProvider.Context context) {
            super(context);
        }

        @Override
        public ResourceLocation m_5478_(FlexibleSeatEntity entity) {
            // No texture; the renderer adds nothing of its own.
            return null;
        }
    }
}
