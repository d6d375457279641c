/*
 * Base for server-to-client packets that set one boolean game rule in the client's level, once the
 * client has a level. Each subclass fixes which rule in its constructor, so only the value crosses
 * the wire.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.network.NetworkEvent;

public abstract class BooleanGameRulePacket extends SimplePacketBase {
    final GameRules.Key<GameRules.BooleanValue> rule;
    final boolean value;

    BooleanGameRulePacket(GameRules.Key<GameRules.BooleanValue> rule, boolean value) {
        this.rule = rule;
        this.value = value;
    }

    public void write(FriendlyByteBuf fbb) {
        // The rule key is not written, because the reading side gets it from the subclass
        // constructor.
        fbb.writeBoolean(value);
    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null) mc.f_91073_.m_46469_().m_46170_(rule).m_46246_(value, null);
        });
        return true;
    }
}
