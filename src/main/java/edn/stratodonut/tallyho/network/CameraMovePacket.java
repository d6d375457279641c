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

    public CameraMovePacket(CameraEntity2 cannon, ServerboundMovePlayerPacket.PosRot packet) {
        this.id = cannon.m_19879_();
        this.packet = packet;
    }

    public CameraMovePacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.packet = ServerboundMovePlayerPacket.PosRot.m_179687_(fbb);
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(this.id);
             this.packet.m_5779_(fbb);
    }

    private static boolean containsInvalidValues(double posX, double posY, double posZ, float yaw, float pitch) {
        return Double.isNaN(posX) || Double.isNaN(posY) || Double.isNaN(posZ) || !Floats.isFinite(pitch) || !Floats.isFinite(yaw);
    }

    private static double clampHorizontal(double value) {
        return Mth.m_14008_(value, -3.0E7, 3.0E7);
    }

    private static double clampVertical(double value) {
        return Mth.m_14008_(value, -2.0E7, 2.0E7);
    }

    private static boolean isPlayerCollidingWithAnythingNew(CameraEntity2 player, LevelReader world, AABB boundingBox) {
        Iterable<VoxelShape> voxelShapes = world.m_186431_(player, player.m_20191_().m_82406_(1.0E-5F));
        VoxelShape voxelShape = Shapes.m_83064_(boundingBox.m_82406_(1.0E-5F));

        for (VoxelShape voxelShape2 : voxelShapes) {
            if (!Shapes.m_83157_(voxelShape2, voxelShape, BooleanOp.f_82689_)) {
                return true;
            }
        }

        return false;
    }

    public static void teleport(ServerPlayer player, CameraEntity2 cannon, double x, double y, double z, float yaw, float pitch) {
        teleport(player, cannon, x, y, z, yaw, pitch, Collections.emptySet(), false);
    }

    public static void teleport(ServerPlayer player, CameraEntity2 cannon, double x, double y, double z, float yaw, float pitch, Set<RelativeMovement> relativeSet, boolean dismountVehicle) {
        double d = relativeSet.contains(RelativeMovement.X) ? cannon.m_20185_() : 0.0;
        double e = relativeSet.contains(RelativeMovement.Y) ? cannon.m_20186_() : 0.0;
        double f = relativeSet.contains(RelativeMovement.Z) ? cannon.m_20189_() : 0.0;
        float g = relativeSet.contains(RelativeMovement.Y_ROT) ? cannon.m_146908_() : 0.0F;
        float h = relativeSet.contains(RelativeMovement.X_ROT) ? cannon.m_146909_() : 0.0F;
        cannon.m_19890_(x, y, z, yaw, pitch);
        CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> player), new CameraMovePacketClient(cannon, new ServerboundMovePlayerPacket.PosRot(x, y, z, yaw, pitch, cannon.m_20096_())));
    }

    public boolean handle(NetworkEvent.Context context) {
        ServerPlayer sender1 = context.getSender();

        context.enqueueWork(() -> {
            Entity entity = sender1.m_9236_().m_6815_(this.id);
            if (entity instanceof CameraEntity2 cannon && sender1.m_8954_() == cannon) {
                if (CameraMovePacket.containsInvalidValues(this.packet.m_134129_(0.0D), this.packet.m_134140_(0.0D), this.packet.m_134146_(0.0D), this.packet.m_134131_(0.0F), this.packet.m_134142_(0.0F))) {
                    sender1.f_8906_.m_9942_(Component.m_237115_("multiplayer.disconnect.invalid_player_movement"));
                } else {
                    Level level = cannon.m_9236_();
                    if (!(level instanceof ServerLevel)) {
                        return;
                    }
                    double e = CameraMovePacket.clampHorizontal(this.packet.m_134129_(cannon.m_20185_()));
                    double f = CameraMovePacket.clampVertical(this.packet.m_134140_(cannon.m_20186_()));
                    double g = CameraMovePacket.clampHorizontal(this.packet.m_134146_(cannon.m_20189_()));
                    float h = Mth.m_14177_(this.packet.m_134131_(cannon.m_146908_()));
                    float i = Mth.m_14177_(this.packet.m_134142_(cannon.m_146909_()));
                    if (cannon.m_20159_()) {
                        cannon.m_19890_(cannon.m_20185_(), cannon.m_20186_(), cannon.m_20189_(), h, i);
                    } else {
                        double k;
                        double j = cannon.m_20185_();
                        double l = cannon.m_20186_();
                        double m = cannon.m_20189_();
                        double n = cannon.m_20186_();
                        double dx = e - cannon.firstGoodX;
                        double dy = f - cannon.firstGoodY;
                        double dz = g - cannon.firstGoodZ;
                        k = cannon.m_20184_().m_82556_();
                        double o = dx * dx + dy * dy + dz * dz;
                        cannon.receivedMovePacketCount++;
                        int p = cannon.receivedMovePacketCount - cannon.knownMovePacketCount;
                        if (p > 5) {
                            p = 1;
                        }

                        float maxSpeed = 100;
                        if (o - k > maxSpeed * p) {
                            TallyhoMod.warn("{} moved too quickly! {},{},{}", sender1.m_7755_().getString(), dx, dy, dz);
                            CameraMovePacket.teleport(sender1, cannon, cannon.m_20185_(), cannon.m_20186_(), cannon.m_20189_(), cannon.m_146908_(), cannon.m_146909_());
                            return;
                        }
                        AABB aABB = cannon.m_20191_();
                        dx = e - cannon.lastGoodX;
                        dy = f - cannon.lastGoodY;
                        dz = g - cannon.lastGoodZ;
                        boolean bl22 = dy > 0.0;
                        boolean bl3 = cannon.f_201939_;
                        cannon.m_6478_(MoverType.PLAYER, new Vec3(dx, dy, dz));
                        double q = dy;
                        dx = e - cannon.m_20185_();
                        dy = f - cannon.m_20186_();
                        if (dy > -0.5D || dy < 0.5D) {
                            dy = 0.0D;
                        }

                        dz = g - cannon.m_20189_();
                        o = dx * dx + dy * dy + dz * dz;
                        if (o > 0.0625) {
                            CameraMovePacket.teleport(sender1, cannon, j, l, m, h, i);
                            return;
                        }
                        cannon.m_19890_(e, f, g, h, i);
                        if (!cannon.f_19794_ && CameraMovePacket.isPlayerCollidingWithAnythingNew(cannon, level, aABB)) {
                            CameraMovePacket.teleport(sender1, cannon, j, l, m, h, i);
                            return;
                        }
                        cannon.m_6853_(this.packet.m_134139_());
                        if (bl22) {
                            cannon.m_183634_();
                        }
                        cannon.lastGoodX = cannon.m_20185_();
                        cannon.lastGoodY = cannon.m_20186_();
                        cannon.lastGoodZ = cannon.m_20189_();
                    }
                }
            }
        });

        return true;
    }
}
