/*
 * Reuses TGPChangeModePacket's fields and wire format for the server-to-client direction. handle
 * runs on the client and hands the whole packet to the TargetingPodEntity with that id, ignoring
 * any other entity or a missing level.
 */
package edn.stratodonut.tallyho.network;

import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class TGPChangeModePacketClient extends TGPChangeModePacket {
    public TGPChangeModePacketClient(TargetingPodEntity tgp, TargetingPodEntity.TGP_MODE mode, Vec3 stab) {
        super(tgp, mode, stab);
    }

    public TGPChangeModePacketClient(FriendlyByteBuf fbb) {
        super(fbb);
    }

    @Override
    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;
            if (mc.f_91073_.m_6815_(id) instanceof TargetingPodEntity tgp) tgp.handle(this);
        });
        return true;
    }
}
