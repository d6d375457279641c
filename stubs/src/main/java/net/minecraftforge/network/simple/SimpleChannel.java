// Stand-in for Forge's SimpleChannel (not Forge's code): a loopback that writes, reads back and handles each packet.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // Keyed by class, so id and direction are ignored, while Forge tags each packet with its
        // id.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <M> void sendToServer(M msg) { loop(msg, PacketDistributor.PacketTarget.clientPlayer); }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        if (target.reachesClient) loop(msg, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void loop(M msg, ServerPlayer sender) {
        Message<M> m = (Message<M>) messages.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered packet " + msg.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(msg, buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        // The handler runs at once on the calling thread, where Forge runs it on the receiving
        // side.
        m.handler.accept(m.decoder.apply(buf), () -> ctx);
    }
}
