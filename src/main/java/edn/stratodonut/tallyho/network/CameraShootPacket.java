/*
 * Has no payload: the server learns who fired from the sending connection. On the server thread it
 * asks CameraPossessionController what that player possesses and calls handleShoot only when that
 * is an ITurret; otherwise the packet does nothing.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.camera.CameraPossessionController;
import edn.stratodonut.tallyho.camera.entity.ITurret;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// attack input of a player viewing a turret
public class CameraShootPacket extends SimplePacketBase {

    public CameraShootPacket(FriendlyByteBuf fbb) {
    }

    public CameraShootPacket() {
    }

    public void write(FriendlyByteBuf fbb) {
    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            if (CameraPossessionController.getPossessingConductor(context.getSender()) instanceof ITurret turret)
                turret.handleShoot(context.getSender());
        });
        return true;
    }
}
