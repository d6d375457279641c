/*
 * Sets AllGameRules.RULE_LIMITF5 on the client; the buffer constructor reads the lone boolean that
 * BooleanGameRulePacket.write emits.
 */
package edn.stratodonut.tallyho.network;

import edn.stratodonut.tallyho.AllGameRules;

import net.minecraft.network.FriendlyByteBuf;

public class LimitF5Packet extends BooleanGameRulePacket {
    public LimitF5Packet(boolean value) {
        super(AllGameRules.RULE_LIMITF5, value);
    }

    public LimitF5Packet(FriendlyByteBuf fbb) {
        this(fbb.readBoolean());
    }
}
