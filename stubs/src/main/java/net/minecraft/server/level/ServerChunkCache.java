// Stand-in for Minecraft's ServerChunkCache (not the game's code): called members only.
package net.minecraft.server.level;
import net.minecraft.world.level.ChunkPos;
public class ServerChunkCache {
    public final ChunkMap f_8325_ = new ChunkMap();
    public <T> void m_8387_(TicketType<T> t, ChunkPos p, int d, T v) {}
    public <T> void m_8438_(TicketType<T> t, ChunkPos p, int d, T v) {}
    public void m_8385_(ServerPlayer p) {}
}
