/*
 * Client-to-server nudge of a Create seat's height by 1/16 block up or down. The server moves the
 * seat only when the sender's m_20202_ is that same seat, so only the player in it can shift it.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.foundation.networking.SimplePacketBase;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.network.NetworkEvent;

public class SeatAdjustPacket extends SimplePacketBase {
    final int id;
    final boolean up;

    public SeatAdjustPacket(int id, boolean up) {
        this.id = id;
        this.up = up;
    }

    public SeatAdjustPacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.up = fbb.readBoolean();
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(id);
        fbb.writeBoolean(up);
    }

    public boolean handle(NetworkEvent.Context context) {
        ServerPlayer sender = context.getSender();
        context.enqueueWork(() -> {
            if (sender.m_9236_().m_6815_(id) instanceof SeatEntity seat && sender.m_20202_() == seat) {
                // stay inside the seat's block, or Create discards the seat
                double base = Math.floor(seat.m_20186_());
                // For example, y 64.95 up gives 65.0125, clamped to 64.9375; y 64.0 down gives
                // 63.9375, clamped to 64.0.
                seat.m_6034_(seat.m_20185_(), Mth.m_14008_(seat.m_20186_() + (up ? 0.0625 : -0.0625), base, base + 0.9375), seat.m_20189_());
            }
        });
        return true;
    }
}
