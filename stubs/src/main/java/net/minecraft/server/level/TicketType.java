// Stand-in for Minecraft's TicketType (not the game's code).
package net.minecraft.server.level;
import net.minecraft.world.level.ChunkPos;
public class TicketType<T> {
    public static final TicketType<ChunkPos> f_9445_ = new TicketType<>();
}
