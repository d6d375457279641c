// Stand-in for Forge's PacketDistributor (not Forge's code): picks whether the one client is reached.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> p == PacketTarget.clientPlayer);
    /**
     * Any entity other than clientPlayer counts as tracked, while Forge sends only to players
     * tracking it.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(e -> e != PacketTarget.clientPlayer);

    private final Predicate<T> reaches;

    private PacketDistributor(Predicate<T> reaches) { this.reaches = reaches; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(reaches.test(input.get())); }

    public static class PacketTarget {
        public static ServerPlayer clientPlayer;
        public final boolean reachesClient;

        PacketTarget(boolean reachesClient) { this.reachesClient = reachesClient; }
    }
}
