/*
 * A client request to switch a targeting pod's mode. The mode travels as its integer id alongside
 * a stabilisation vector. The server hands the whole packet to the pod's handle method only when
 * the sender's m_8954_ is that pod.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class TGPChangeModePacket extends SimplePacketBase {
    final int id;
    public final int mode;
    public final Vec3 stab;

    /**
     * Only mode.id() is kept, so TargetingPodEntity.handle sees the mode as an int.
     */
    public TGPChangeModePacket(TargetingPodEntity tgp, TargetingPodEntity.TGP_MODE mode, Vec3 stab) {
        this.id = tgp.m_19879_();
        this.mode = mode.id();
        this.stab = stab;
    }

    public TGPChangeModePacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.mode = fbb.m_130242_();
        // The field order id, mode, x, y, z must match write.
        this.stab = new Vec3(fbb.readDouble(), fbb.readDouble(), fbb.readDouble());
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(id);
        fbb.m_130130_(mode);
        fbb.writeDouble(stab.f_82479_);
        fbb.writeDouble(stab.f_82480_);
        fbb.writeDouble(stab.f_82481_);
    }

    public boolean handle(NetworkEvent.Context context) {
        ServerPlayer sender = context.getSender();
        context.enqueueWork(() -> {
            // Ids that are missing, not a TargetingPodEntity, or not the sender's current camera
            // are ignored.
            if (sender.m_9236_().m_6815_(id) instanceof TargetingPodEntity tgp && sender.m_8954_() == tgp) tgp.handle(this);
        });
        return true;
    }
}
