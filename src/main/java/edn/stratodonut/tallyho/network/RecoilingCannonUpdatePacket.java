/*
 * Carries an entity id and a recoil vector to the client. There an entity implementing
 * RecoilingCannonEntity receives the whole packet through handlePacket and reads the public id and
 * recoil fields itself. Entities of other types, or a missing client level, make the packet a
 * no-op.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.mixinducks.RecoilingCannonEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class RecoilingCannonUpdatePacket extends SimplePacketBase {
    public final int id;
    public final Vec3 recoil;

    public RecoilingCannonUpdatePacket(int id, Vec3 recoil) {
        this.id = id;
        this.recoil = recoil;
    }

    /**
     * Same layout as write: var-int id, then three doubles in x, y, z order.
     */
    public RecoilingCannonUpdatePacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.recoil = new Vec3(fbb.readDouble(), fbb.readDouble(), fbb.readDouble());
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(id);
        fbb.writeDouble(recoil.f_82479_);
        fbb.writeDouble(recoil.f_82480_);
        fbb.writeDouble(recoil.f_82481_);
    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null && mc.f_91073_.m_6815_(id) instanceof RecoilingCannonEntity cannon) cannon.handlePacket(this);
        });
        return true;
    }
}
