/*
 * Carries a camera entity's id and a vanilla PosRot move packet to the client. There handle finds
 * that CameraEntity2 in the client level and applies the packet's position and rotation, then
 * passes the packet's m_134139_ value to m_6853_. Packets whose id is absent or not a camera are
 * dropped.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraftforge.network.NetworkEvent;

public class CameraMovePacketClient extends SimplePacketBase {
    final int id;
    final ServerboundMovePlayerPacket.PosRot packet;

    public CameraMovePacketClient(CameraEntity2 cam, ServerboundMovePlayerPacket.PosRot packet) {
        this.id = cam.m_19879_();
        this.packet = packet;
    }

    /**
     * Reads in write's order: the var-int id, then the PosRot body through m_179687_.
     */
    public CameraMovePacketClient(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.packet = ServerboundMovePlayerPacket.PosRot.m_179687_(fbb);
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(this.id);
        this.packet.m_5779_(fbb);
    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null && mc.f_91073_.m_6815_(id) instanceof CameraEntity2 cam) {
                // Each getter is given the camera's current coordinate or angle as its fallback.
                cam.m_19890_(packet.m_134129_(cam.m_20185_()), packet.m_134140_(cam.m_20186_()), packet.m_134146_(cam.m_20189_()),
                        packet.m_134131_(cam.m_146908_()), packet.m_134142_(cam.m_146909_()));
                cam.m_6853_(packet.m_134139_());
            }
        });
        return true;
    }
}
