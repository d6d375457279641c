/*
 * Provides a fixed, block-mounted camera that a ServerPlayer can view remotely while the server
 * keeps the chunks around it loaded. spawn centres the camera in a block, adds it to the level,
 * seats it with FlexibleSeatEntity and only then applies base_yaw. While a ServerPlayer is
 * viewing, m_8119_ requests chunk tickets over a square sized by that player's view distance.
 * startViewing records the distance, and stopViewing releases a square of that recorded radius. A
 * RemoteCameraFakePlayer is created on the first server-side call of m_8119_.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.camera.AngleLimits;
import edn.stratodonut.tallyho.camera.RemoteCameraFakePlayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class RemoteCameraEntity extends CameraEntity2 {

    private ServerPlayer fakePlayer = null;

    public RemoteCameraEntity(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }

    public static RemoteCameraEntity spawn(ServerLevel level, BlockPos pos, float base_yaw) {

        var result = new RemoteCameraEntity(AllEntities.REMOTE_CAMERA.get(), level);

        // All three angle limits are 70. The overlay is PostFXType.CAMERA.
        result.setParams(base_yaw, PostFXType.CAMERA, new AngleLimits(70, 70, 70), 50);

        //place the camera at the centre of the block
        result.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);

        level.m_7967_(result);

        FlexibleSeatEntity.sitDown(level, pos, result);

        result.m_146922_(base_yaw);

        return result;
    }

    int timeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // find section pos and see if changed
        var sectionPos = SectionPos.m_235861_(this);
        // Moving into a different section than oldSectionPos clears hasSentChunks. It stays false
        // until setHasSentChunks(true) is called again.
        if (!sectionPos.equals(oldSectionPos)) {
            setHasSentChunks(false);
        }

        if (m_9236_() instanceof ServerLevel serverLevel) {

            // The fake player is built once and then reused. It is only ever created when the
            // level is a ServerLevel.
            if (fakePlayer == null) {
                fakePlayer = new RemoteCameraFakePlayer(serverLevel, this);
            }

            if (currentlyViewing.get() instanceof ServerPlayer player) {
                //update server chunk manager
                var chunkPos = SectionPos.m_123199_(m_20183_());
                var viewDistance = player.f_8924_.m_6846_().m_11312_();
                // Covers a square of (2d+1)² chunk columns centred on the camera's chunk. For
                // example, a view distance of 10 gives 21 × 21 = 441 m_8387_ calls on every call
                // of m_8119_. Each call uses the same ticket type, level 3 and ChunkPos key as the
                // m_8438_ calls in stopViewing.
                for (int x = chunkPos.m_123341_() - viewDistance; x <= chunkPos.m_123341_() + viewDistance; x++) {
                    for (int z = chunkPos.m_123343_() - viewDistance; z <= chunkPos.m_123343_() + viewDistance; z++) {
                        serverLevel.m_7726_().m_8387_(TicketType.f_9445_, new ChunkPos(x, z), 3,
                                new ChunkPos(x, z));
                    }
                }
            }
        }
    }

    @Override
    public boolean startViewing(ServerPlayer player) {
        if (super.startViewing(player)) {
            // The view distance is stored only when super.startViewing succeeds. stopViewing reads
            // this stored value rather than the player's current one.
            var viewDistance = player.f_8924_.m_6846_().m_11312_();
            setChunkLoadingDistance(viewDistance);
            return true;
        }
        return false;
    }

    @Override
    public void stopViewing(ServerPlayer player) {
        super.stopViewing(player);
        // The player is added to RECENTLY_DISMOUNTED_PLAYERS after the base class has finished
        // stopViewing.
        RECENTLY_DISMOUNTED_PLAYERS.add(player);
        // release the chunks held while viewing
        if (m_9236_() instanceof ServerLevel serverLevel) {
            var chunkPos = SectionPos.m_123199_(m_20183_());
            // The radius is initialChunkLoadingDistance, centred on the camera's current chunk. If
            // startViewing never succeeded the radius is 0, and only the camera's own chunk is
            // released.
            for (int x = chunkPos.m_123341_() - initialChunkLoadingDistance; x <= chunkPos.m_123341_() + initialChunkLoadingDistance; x++) {
                for (int z = chunkPos.m_123343_() - initialChunkLoadingDistance; z <= chunkPos.m_123343_() + initialChunkLoadingDistance; z++) {
                    serverLevel.m_7726_().m_8438_(TicketType.f_9445_, new ChunkPos(x, z), 3, new ChunkPos(x, z));
                }
            }
        }
    }

    private int initialChunkLoadingDistance = 0;

    public void setChunkLoadingDistance(int chunkLoadingDistance) {
        this.initialChunkLoadingDistance = chunkLoadingDistance;
    }

    private boolean hasSentChunks = false;

    public boolean hasSentChunks() {
        return hasSentChunks;
    }

    public void setHasSentChunks(boolean hasSentChunks) {
        this.hasSentChunks = hasSentChunks;
    }

    @Override
    protected boolean isShortLived() {
        return false;
    }

    // Remote cameras never leave their mount
    @Override
    public void m_8127_() {
    }

}
