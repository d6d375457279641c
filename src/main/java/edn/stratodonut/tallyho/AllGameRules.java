/*
 * Registers three boolean game rules in the PLAYER category and mirrors each one to clients.
 * Whenever a rule's callback runs, it sends the value to every listed player in that rule's own
 * packet type. init() does nothing itself; calling it loads the class so the three keys are
 * created.
 */
package edn.stratodonut.tallyho;

import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.LimitF5Packet;
import edn.stratodonut.tallyho.network.MovementAffectAimPacket;
import edn.stratodonut.tallyho.network.ProneClipGamerulePacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.network.PacketDistributor;

public class AllGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> RULE_LIMITF5 =
            GameRules.m_46189_("limitF5", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46252_(true,(server,value) -> {
                // The loop sends one packet per player through the PLAYER distributor, carrying
                // the value read by m_46223_. The other two rules repeat this with their own
                // packet class.
                for (ServerPlayer p : server.m_6846_().m_11314_()){
                    CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(()->p), new LimitF5Packet(value.m_46223_()));
                }
            }));

    public static final GameRules.Key<GameRules.BooleanValue> RULE_MOVE_AFFECTS_AIM =
            GameRules.m_46189_("movementAffectsAim", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46252_(true, (server, value) -> {
                for (ServerPlayer p : server.m_6846_().m_11314_()){
                    CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(()->p), new MovementAffectAimPacket(value.m_46223_()));
                }
            }));

    public static final GameRules.Key<GameRules.BooleanValue> RULE_PRONE_CLIPPING =
            GameRules.m_46189_("proneClipIntoShips", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46252_(false, (server, value) -> {
                for (ServerPlayer p : server.m_6846_().m_11314_()){
                    CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(()->p), new ProneClipGamerulePacket(value.m_46223_()));
                }
            }));

    public static void init(){}
}
