/*
 * A client request that toggles a targeting pod's laze mode. Only the pod's entity id is sent, and
 * the server calls toggleLazeMode when the sender's m_8954_ is that pod.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TGPLazeTogglePacket extends SimplePacketBase {
    final int id;

    public TGPLazeTogglePacket(TargetingPodEntity tgp) {
        this.id = tgp.m_19879_();
    }

    public TGPLazeTogglePacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(id);
    }

    public boolean handle(NetworkEvent.Context context) {
        ServerPlayer sender = context.getSender();
        context.enqueueWork(() -> {
            // This flips rather than sets, so a packet that arrives twice leaves the mode as it
            // was; unmatched ids are ignored.
            if (sender.m_9236_().m_6815_(id) instanceof TargetingPodEntity tgp && sender.m_8954_() == tgp) tgp.toggleLazeMode();
        });
        return true;
    }
}
