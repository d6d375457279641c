// Stand-in for Minecraft's TicketType (not the game's code): called members only.
package net.minecraft.server.level;
import java.util.Comparator;
import net.minecraft.world.level.ChunkPos;
public class TicketType<T> {
    public static final TicketType<ChunkPos> f_9445_ = m_9462_("forced", Comparator.comparingLong(ChunkPos::m_45588_));
    final String name;
    TicketType(String n) { name = n; }
    public static <T> TicketType<T> m_9462_(String n, Comparator<T> c) { return new TicketType<>(n); }
    public String toString() { return name; }
}
