/*
 * Reuses StabiliserSyncPacket's fields and wire format for the server-to-client direction. handle
 * runs on the client and passes v to syncStab of the entity with that id when it is an
 * IStabilisedTurret; otherwise it does nothing.
 */
package edn.stratodonut.tallyho.network;

import edn.stratodonut.tallyho.camera.entity.IStabilisedTurret;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class StabiliserSyncPacketClient extends StabiliserSyncPacket {
    public StabiliserSyncPacketClient(Entity turret, Vec3 v) {
        super(turret, v);
    }

    public StabiliserSyncPacketClient(FriendlyByteBuf fbb) {
        super(fbb);
    }

    @Override
    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;
            if (mc.f_91073_.m_6815_(id) instanceof IStabilisedTurret turret) turret.syncStab(v);
        });
        return true;
    }
}
