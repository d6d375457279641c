/*
 * Server-bound packet with no payload that drops the sender's grabbed ship. On the server work
 * queue it acts only when the sender exists and GravitronState.leftClickItem returns true for the
 * sender's state. After that, dropShip runs whatever the stack is.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.valkyrienskies.clockwork.ClockworkItems;
import org.valkyrienskies.clockwork.content.curiosities.tools.gravitron.GravitronState;
import org.valkyrienskies.clockwork.content.curiosities.tools.gravitron.tool.GrabTool;

public class GravitronStaticPacket extends SimplePacketBase {

    public GravitronStaticPacket(FriendlyByteBuf fbb) {

    }

    public GravitronStaticPacket() {

    }

    public void write(FriendlyByteBuf fbb) {

    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if(player != null && GravitronState.leftClickItem(player, GravitronState.getState(player))) {
                ItemStack stack = player.m_21205_();
                boolean creativeGravitron = stack.m_150930_(ClockworkItems.CREATIVE_GRAVITRON.get().m_5456_());
                boolean gravitron = stack.m_150930_(ClockworkItems.GRAVITRON.get().m_5456_());
                // If the main-hand stack is a gravitron or creative gravitron, and
                // m_36335_().m_41519_ is false for its item, that item gets m_41524_ with 20. If
                // m_41519_ is already true, the value is left unchanged.
                if ((gravitron || creativeGravitron) && !player.m_36335_().m_41519_(stack.m_41720_())) {
                    player.m_36335_().m_41524_(stack.m_41720_(), 20);
                }
                GrabTool.Companion.dropShip(player);
            }
        });
        return true;
    }
}
