/*
 * Keeps a camera aimed at a stored target point, virtualStabVec, instead of its own rotation
 * whenever isStab() holds. getStabView converts that point into a rotation pair through
 * getLimitedRotationFromTarget, but only while the entity is mounted to a ship. m_8119_, m_5675_
 * and m_5686_ all read that rotation. setStabVector and syncStab keep the point matched between
 * the two sides using StabiliserSyncPacket and StabiliserSyncPacketClient.
 */
package edn.stratodonut.tallyho.camera.entity;

import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.StabiliserSyncPacket;
import edn.stratodonut.tallyho.network.StabiliserSyncPacketClient;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public abstract class PointStabilisedCameraEntity extends CameraEntity2 implements IStabilisedTurret {


    //the target that the stabilised camera will follow
    @Nonnull
    protected Vec3 virtualStabVec = Vec3.f_82478_;

    public PointStabilisedCameraEntity(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        
        super.m_8119_();

        // On the f_46443_ side, or whenever nobody possesses the camera, the stabilised rotation
        // overwrites the entity's own on each call. A possessed camera on the other side keeps the
        // rotation its controller set.
        if ((m_9236_().f_46443_ || !isPossessed()) && isStab()) {
            Vec2 rot = getStabView(0);
            m_19915_(rot.f_82471_, rot.f_82470_);
        }

        if (m_9236_().f_46443_)
            return;
        // Only the side where f_46443_ is false rebroadcasts the point, when f_19797_ is a
        // multiple of 20 (0, 20, 40 and so on). Tracking clients that missed a setStabVector
        // packet therefore catch up within that interval.
        if (f_19797_ % 20 == 0)
            CreateTypePacketHandler.getChannel()
                    .send(PacketDistributor.TRACKING_ENTITY.with(() -> this),
                            new StabiliserSyncPacketClient(this, virtualStabVec));
    }

    //if is stab, use the virtual stab vec instead
    @Override
    public float m_5675_(float partialTick) {
        if (m_9236_().f_46443_ && isStab()) {
            return getStabView(partialTick).f_82471_;
        }
        return super.m_5675_(partialTick);
    }

    //if is stab, use the virtual stab vec instead
    @Override
    public float m_5686_(float partialTick) {
        if (m_9236_().f_46443_ && isStab()) {
            return getStabView(partialTick).f_82470_;
        }
        return super.m_5686_(partialTick);
    }

    @Nonnull
    protected Vec2 getStabView(float partial_tick) {
        // The result falls back to m_20155_ unless the entity is mounted to a ship and isStab() is
        // true. Off a ship, the target point is ignored.
        Ship s = VSGameUtilsKt.getShipMountedTo(this);
        if (s != null && isStab()) {

            return getLimitedRotationFromTarget(virtualStabVec, partial_tick);
        }
        return m_20155_();

    }

    /**
     * The point is stored first and then sent on. The f_46443_ side sends it to the server, and
     * the other side sends it to every client tracking this entity, so either side may call this.
     */
    protected void setStabVector(@Nonnull Vec3 v) {
        virtualStabVec = v;
        if (m_9236_().f_46443_)
            CreateTypePacketHandler.getChannel().sendToServer(new StabiliserSyncPacket(this, v));
        else
            CreateTypePacketHandler.getChannel()
                    .send(PacketDistributor.TRACKING_ENTITY.with(() -> this),
                            new StabiliserSyncPacketClient(this, virtualStabVec));
    }

    @Override
    public void syncStab(Vec3 v) {
        // Incoming syncs are dropped while isPossessedAndClient() holds. This keeps the server's
        // periodic rebroadcast from overwriting the target that the controlling client set
        // locally.
        if (!isPossessedAndClient())
            virtualStabVec = v;
    }

    @Nonnull
    public String getCode() {

        Ship s = VSGameUtilsKt.getShipMountedTo(this);

        // The label is chosen in this order: the ship's slug when mounted and non-null, then the
        // string name of the entity in currentlyViewing, otherwise an empty string.
        if (s != null && s.getSlug() != null) {
            return s.getSlug();
        } else if (currentlyViewing.get() != null) {
            return currentlyViewing.get().m_7755_().getString();
        } else {
            return "";
        }
    }
}
