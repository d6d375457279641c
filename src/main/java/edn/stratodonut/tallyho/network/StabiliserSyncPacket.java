/*
 * Carries a stabiliser vector from a client to the turret it views through. The turret id is
 * written with m_130130_, followed by three doubles. The server applies it with syncStab only when
 * the sender's m_8954_ is that turret.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.camera.entity.IStabilisedTurret;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class StabiliserSyncPacket extends SimplePacketBase {
    final int id;
    final Vec3 v;

    public StabiliserSyncPacket(Entity turret, Vec3 v) {
        this.id = turret.m_19879_();
        this.v = v;
    }

    /**
     * Reads in the order write sends: id, then x, y, z.
     */
    public StabiliserSyncPacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.v = new Vec3(fbb.readDouble(), fbb.readDouble(), fbb.readDouble());
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(id);
        fbb.writeDouble(v.f_82479_);
        fbb.writeDouble(v.f_82480_);
        fbb.writeDouble(v.f_82481_);
    }

    public boolean handle(NetworkEvent.Context context) {
        ServerPlayer sender = context.getSender();
        context.enqueueWork(() -> {
            // Runs on the server thread with the sender captured earlier; ids that are missing,
            // not an IStabilisedTurret, or not the sender's camera are ignored.
            if (sender.m_9236_().m_6815_(id) instanceof IStabilisedTurret turret && sender.m_8954_() == turret) turret.syncStab(v);
        });
        return true;
    }
}
