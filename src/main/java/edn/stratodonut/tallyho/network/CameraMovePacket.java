/*
 * Carries a player's move packet for a CameraEntity2 to the server and runs movement checks on it.
 * The handler rejects NaN or infinite values, then bounds the position. It enforces a speed limit
 * measured from the camera's firstGood position, and moves the camera from its lastGood position.
 * If the camera ends up too far from the requested spot, or the collision test fails, it is sent
 * back to where it was. Whenever the camera is sent back, teleport sets its position and sends a
 * CameraMovePacketClient to that player alone.
 */
package edn.stratodonut.tallyho.network;

import com.google.common.primitives.Floats;
import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.TallyhoMod;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import java.util.Collections;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class CameraMovePacket extends SimplePacketBase {
    final int id;
    final ServerboundMovePlayerPacket.PosRot packet;

    /**
     * The camera's numeric id is stored, so the server can find the entity again in the sender's
     * level.
     */
    public CameraMovePacket(CameraEntity2 camera, ServerboundMovePlayerPacket.PosRot packet) {
        this.id = camera.m_19879_();
        this.packet = packet;
    }

    /**
     * This must read fields in the same order that write puts them: the id first, then the wrapped
     * PosRot.
     */
    public CameraMovePacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.packet = ServerboundMovePlayerPacket.PosRot.m_179687_(fbb);
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(this.id);
             this.packet.m_5779_(fbb);
    }

    /**
     * Coordinates are rejected only when NaN, but yaw and pitch are rejected when NaN or infinite.
     */
    private static boolean containsInvalidValues(double posX, double posY, double posZ, float yaw, float pitch) {
        return Double.isNaN(posX) || Double.isNaN(posY) || Double.isNaN(posZ) || !Floats.isFinite(pitch) || !Floats.isFinite(yaw);
    }

    /**
     * Passes the value with bounds -3.0E7 and 3.0E7 to Mth.m_14008_; clampVertical uses ±2.0E7.
     */
    private static double clampHorizontal(double value) {
        return Mth.m_14008_(value, -3.0E7, 3.0E7);
    }

    private static double clampVertical(double value) {
        return Mth.m_14008_(value, -2.0E7, 2.0E7);
    }

    /**
     * Builds a shape from the old bounding box grown by 1.0E-5 on each side. It returns true at
     * the first shape near the camera's current box for which Shapes.m_83157_ with
     * BooleanOp.f_82689_ gives false. If no shapes are collected, it returns false.
     */
    private static boolean isPlayerCollidingWithAnythingNew(CameraEntity2 camera, LevelReader world, AABB boundingBox) {
        Iterable<VoxelShape> voxelShapes = world.m_186431_(camera, camera.m_20191_().m_82406_(1.0E-5F));
        VoxelShape voxelShape = Shapes.m_83064_(boundingBox.m_82406_(1.0E-5F));

        for (VoxelShape voxelShape2 : voxelShapes) {
            if (!Shapes.m_83157_(voxelShape2, voxelShape, BooleanOp.f_82689_)) {
                return true;
            }
        }

        return false;
    }

    public static void teleport(ServerPlayer player, CameraEntity2 camera, double x, double y, double z, float yaw, float pitch) {
        teleport(player, camera, x, y, z, yaw, pitch, Collections.emptySet(), false);
    }

    /**
     * The camera's server-side position is set first. The client packet then carries the same
     * values, so the owning player sees the correction.
     */
    public static void teleport(ServerPlayer player, CameraEntity2 camera, double x, double y, double z, float yaw, float pitch, Set<RelativeMovement> relativeSet, boolean dismountVehicle) {
        camera.m_19890_(x, y, z, yaw, pitch);
        CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> player), new CameraMovePacketClient(camera, new ServerboundMovePlayerPacket.PosRot(x, y, z, yaw, pitch, camera.m_20096_())));
    }

    public boolean handle(NetworkEvent.Context context) {
        ServerPlayer sender = context.getSender();

        // The work runs on the queued task, and only if the id resolves to a CameraEntity2 that is
        // the value of sender.m_8954_(). Any other packet is dropped with no reply, and handle
        // still returns true.
        context.enqueueWork(() -> {
            Entity entity = sender.m_9236_().m_6815_(this.id);
            if (entity instanceof CameraEntity2 camera && sender.m_8954_() == camera) {
                if (CameraMovePacket.containsInvalidValues(this.packet.m_134129_(0.0D), this.packet.m_134140_(0.0D), this.packet.m_134146_(0.0D), this.packet.m_134131_(0.0F), this.packet.m_134142_(0.0F))) {
                    sender.f_8906_.m_9942_(Component.m_237115_("multiplayer.disconnect.invalid_player_movement"));
                } else {
                    Level level = camera.m_9236_();
                    if (!(level instanceof ServerLevel)) {
                        return;
                    }
                    double newX = CameraMovePacket.clampHorizontal(this.packet.m_134129_(camera.m_20185_()));
                    double newY = CameraMovePacket.clampVertical(this.packet.m_134140_(camera.m_20186_()));
                    double newZ = CameraMovePacket.clampHorizontal(this.packet.m_134146_(camera.m_20189_()));
                    float newYaw = Mth.m_14177_(this.packet.m_134131_(camera.m_146908_()));
                    float newPitch = Mth.m_14177_(this.packet.m_134142_(camera.m_146909_()));
                    // In this branch only yaw and pitch are applied, and the camera keeps its
                    // current coordinates.
                    if (camera.m_20159_()) {
                        camera.m_19890_(camera.m_20185_(), camera.m_20186_(), camera.m_20189_(), newYaw, newPitch);
                    } else {
                        double speedSq;
                        double oldX = camera.m_20185_();
                        double oldY = camera.m_20186_();
                        double oldZ = camera.m_20189_();
                        double dx = newX - camera.firstGoodX;
                        double dy = newY - camera.firstGoodY;
                        double dz = newZ - camera.firstGoodZ;
                        speedSq = camera.m_20184_().m_82556_();
                        double movedDistSq = dx * dx + dy * dy + dz * dz;
                        camera.receivedMovePacketCount++;
                        // The threshold grows with the number of packets not yet counted as known.
                        // Above 5 it falls back to 1. For example, 3 pending gives a limit of 300,
                        // so a move of (10,10,10) with speedSq 0 has movedDistSq 300 and passes,
                        // since the test is strictly greater. With received 8 and known 2, pending
                        // is 6, which resets to 1 and gives a limit of 100.
                        int pendingMovePackets = camera.receivedMovePacketCount - camera.knownMovePacketCount;
                        if (pendingMovePackets > 5) {
                            pendingMovePackets = 1;
                        }

                        float maxSpeed = 100;
                        if (movedDistSq - speedSq > maxSpeed * pendingMovePackets) {
                            TallyhoMod.warn("{} moved too quickly! {},{},{}", sender.m_7755_().getString(), dx, dy, dz);
                            CameraMovePacket.teleport(sender, camera, camera.m_20185_(), camera.m_20186_(), camera.m_20189_(), camera.m_146908_(), camera.m_146909_());
                            return;
                        }
                        AABB oldBoundingBox = camera.m_20191_();
                        // The speed check above measures from firstGood. The actual move is
                        // measured from lastGood, the last position that passed every check.
                        dx = newX - camera.lastGoodX;
                        dy = newY - camera.lastGoodY;
                        dz = newZ - camera.lastGoodZ;
                        boolean movingUp = dy > 0.0;
                        camera.m_6478_(MoverType.PLAYER, new Vec3(dx, dy, dz));
                        dx = newX - camera.m_20185_();
                        dy = newY - camera.m_20186_();
                        if (dy > -0.5D || dy < 0.5D) {
                            dy = 0.0D;
                        }

                        dz = newZ - camera.m_20189_();
                        // Compares where the camera ended up after m_6478_ with the requested
                        // spot. For example, a leftover dx of 0.3 gives 0.09, which is over
                        // 0.0625, so the camera goes back to oldX, oldY, oldZ but keeps the new
                        // rotation.
                        movedDistSq = dx * dx + dy * dy + dz * dz;
                        if (movedDistSq > 0.0625) {
                            CameraMovePacket.teleport(sender, camera, oldX, oldY, oldZ, newYaw, newPitch);
                            return;
                        }
                        // The camera is placed at the requested spot before the collision test. If
                        // the test fails, teleport restores the old position.
                        camera.m_19890_(newX, newY, newZ, newYaw, newPitch);
                        if (!camera.f_19794_ && CameraMovePacket.isPlayerCollidingWithAnythingNew(camera, level, oldBoundingBox)) {
                            CameraMovePacket.teleport(sender, camera, oldX, oldY, oldZ, newYaw, newPitch);
                            return;
                        }
                        camera.m_6853_(this.packet.m_134139_());
                        // movingUp comes from the lastGood delta, taken before m_6478_ ran.
                        if (movingUp) {
                            camera.m_183634_();
                        }
                        // lastGood is updated only after every check passes, so a rejected packet
                        // leaves the next packet's baseline unchanged.
                        camera.lastGoodX = camera.m_20185_();
                        camera.lastGoodY = camera.m_20186_();
                        camera.lastGoodZ = camera.m_20189_();
                    }
                }
            }
        });

        return true;
    }
}
