/*
 * Server-bound signal with no payload that triggers laser designation. On the server work queue,
 * it first tries the CameraEntity2 the sender is possessing. If that camera implements
 * ILaserDesignator, it designates. If not, and the sender exists and the item from m_21211_() is a
 * LaserDesignatorItem, the static designate is called with true. handle always returns true.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.camera.CameraPossessionController;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.ILaserDesignator;
import edn.stratodonut.tallyho.item.LaserDesignatorItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;

public class DesignatePacket extends SimplePacketBase {

    public DesignatePacket(FriendlyByteBuf fbb) {

    }

    public DesignatePacket() {

    }

    public void write(FriendlyByteBuf fbb) {

    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Player player = context.getSender();
            CameraEntity2 conductor = CameraPossessionController.getPossessingConductor(player);
            if(conductor instanceof ILaserDesignator designator) {
                designator.designate();
            } else if(player != null) {
                Item usedItem = player.m_21211_().m_41720_();

                if(usedItem instanceof LaserDesignatorItem item) {
                    LaserDesignatorItem.designate(player.m_21211_(), true);
                }
            }
        });

        return true;
    }
}
