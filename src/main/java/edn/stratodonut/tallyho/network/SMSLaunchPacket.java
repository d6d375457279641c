/*
 * A client request to launch a mounted missile, identified by its entity id sent as a plain int.
 * On the server thread the missile is looked up in the sender's level and launched only if the
 * checks below pass.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public class SMSLaunchPacket extends SimplePacketBase {
    int id;

    public SMSLaunchPacket(FriendlyByteBuf fbb) {
        this.id = fbb.readInt();
    }

    public SMSLaunchPacket(int missileId) {
        this.id = missileId;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(id);
    }

    @Override
    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // The id must name a MountedMissileEntity in the sender's level, and m_20159_ must be
            // true for it. Otherwise the request is dropped, and handle still returns true.
            if (player != null && player.m_9236_().m_6815_(id) instanceof MountedMissileEntity missile && missile.m_20159_()) {
                // only a player riding on the missile's ship launches it
                Ship ship = VSGameUtilsKt.getShipMountedTo(missile);
                // A missile mounted to no ship never launches this way, even for a player who is
                // also on no ship, because null is rejected before the comparison.
                if (ship != null && ship == VSGameUtilsKt.getShipMountedTo(player)) missile.launch();
            }
        });
        return true;
    }
}
