// Stand-in for Minecraft's ServerChunkCache (not the game's code): keeps the region tickets, loads nothing.
package net.minecraft.server.level;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.world.level.ChunkPos;
public class ServerChunkCache {
    public final Set<List<Object>> tickets = new HashSet<>();
    public <T> void m_8387_(TicketType<T> t, ChunkPos p, int d, T v) { tickets.add(List.of(t, p, d, v)); }
    public <T> void m_8438_(TicketType<T> t, ChunkPos p, int d, T v) { tickets.remove(List.of(t, p, d, v)); }
}
