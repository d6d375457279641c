/*
 * Sets AllGameRules.RULE_MOVE_AFFECTS_AIM on the client; the buffer constructor reads back the
 * single boolean that BooleanGameRulePacket.write emits.
 */
package edn.stratodonut.tallyho.network;

import edn.stratodonut.tallyho.AllGameRules;

import net.minecraft.network.FriendlyByteBuf;

public class MovementAffectAimPacket extends BooleanGameRulePacket {
    public MovementAffectAimPacket(boolean value) {
        super(AllGameRules.RULE_MOVE_AFFECTS_AIM, value);
    }

    public MovementAffectAimPacket(FriendlyByteBuf fbb) {
        this(fbb.readBoolean());
    }
}
