/*
 * Owns the mod's single SimpleChannel and registers each packet type on it. Each gets its
 * FriendlyByteBuf constructor as decoder, SimplePacketBase.write as encoder and one fixed
 * direction. Discriminators come from a counter bumped once per add call, so client and server
 * must run registerPackets in the same order for the ids to match.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.TallyhoMod;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CreateTypePacketHandler {
    private static final String VERSION = "1";
    /**
     * Both accept checks compare against VERSION, so a peer reporting a different protocol string
     * is refused.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(TallyhoMod.asResource("main"), () -> VERSION, VERSION::equals, VERSION::equals);
    private static int index = 0;

    public static SimpleChannel getChannel() {
        return CHANNEL;
    }

    /**
     * In this order CameraMovePacket gets 0, SMSLaunchPacket 8, CameraMovePacketClient 9 and
     * GunMountAmmoSyncPacket 19. Inserting a line shifts every id after it.
     */
    public static void registerPackets() {
        NetworkDirection s = NetworkDirection.PLAY_TO_SERVER, c = NetworkDirection.PLAY_TO_CLIENT;
        add(CameraMovePacket.class, CameraMovePacket::new, s);
        add(DesignatePacket.class, DesignatePacket::new, s);
        add(GravitronStaticPacket.class, GravitronStaticPacket::new, s);
        add(SeatAdjustPacket.class, SeatAdjustPacket::new, s);
        add(StabiliserSyncPacket.class, StabiliserSyncPacket::new, s);
        add(TGPChangeModePacket.class, TGPChangeModePacket::new, s);
        add(TGPLazeTogglePacket.class, TGPLazeTogglePacket::new, s);
        add(CameraShootPacket.class, CameraShootPacket::new, s);
        add(SMSLaunchPacket.class, SMSLaunchPacket::new, s);
        add(CameraMovePacketClient.class, CameraMovePacketClient::new, c);
        add(LimitF5Packet.class, LimitF5Packet::new, c);
        add(MovementAffectAimPacket.class, MovementAffectAimPacket::new, c);
        add(ProneClipGamerulePacket.class, ProneClipGamerulePacket::new, c);
        add(MissileVelocityPacket.class, MissileVelocityPacket::new, c);
        add(RecoilingCannonUpdatePacket.class, RecoilingCannonUpdatePacket::new, c);
        add(StabiliserSyncPacketClient.class, StabiliserSyncPacketClient::new, c);
        add(SuppressionPacket.class, SuppressionPacket::new, c);
        add(ExplosionSuppressPacket.class, ExplosionSuppressPacket::new, c);
        add(TGPChangeModePacketClient.class, TGPChangeModePacketClient::new, c);
        add(GunMountAmmoSyncPacket.class, GunMountAmmoSyncPacket::new, c);
    }

    private static <T extends SimplePacketBase> void add(Class<T> type, Function<FriendlyByteBuf, T> factory, NetworkDirection dir) {
        CHANNEL.registerMessage(index++, type, SimplePacketBase::write, factory, (p, ctx) -> {
            // setPacketHandled runs only when the packet's handle returns true, so a false result
            // leaves the packet unmarked for Forge.
            if (p.handle(ctx.get())) ctx.get().setPacketHandled(true);
        }, Optional.of(dir));
    }
}
