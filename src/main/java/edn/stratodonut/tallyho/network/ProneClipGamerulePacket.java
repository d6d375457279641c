/*
 * Sets AllGameRules.RULE_PRONE_CLIPPING on the client; the buffer constructor reads back the
 * single boolean that BooleanGameRulePacket.write emits.
 */
package edn.stratodonut.tallyho.network;

import edn.stratodonut.tallyho.AllGameRules;

import net.minecraft.network.FriendlyByteBuf;

public class ProneClipGamerulePacket extends BooleanGameRulePacket {
    public ProneClipGamerulePacket(boolean value) {
        super(AllGameRules.RULE_PRONE_CLIPPING, value);
    }

    public ProneClipGamerulePacket(FriendlyByteBuf fbb) {
        this(fbb.readBoolean());
    }
}
