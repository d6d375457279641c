package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.AllGameRules;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class LimitF5Packet extends SimplePacketBase {
    final boolean value;

    public LimitF5Packet(boolean value) {
        this.value = value;
    }

    public LimitF5Packet(FriendlyByteBuf fbb) {
        this.value = fbb.readBoolean();
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.writeBoolean(value);
    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null) mc.f_91073_.m_46469_().m_46170_(AllGameRules.RULE_LIMITF5).m_46246_(value, null);
        });
        return true;
    }
}
