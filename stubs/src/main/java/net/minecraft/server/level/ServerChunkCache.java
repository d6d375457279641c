// Stand-in for Minecraft's ServerChunkCache (not the game's code).
package net.minecraft.server.level;
import net.minecraft.world.level.ChunkPos;
public class ServerChunkCache {
    public <T> void m_8387_(TicketType<T> t, ChunkPos p, int d, T v) {}
}
