// Stand-in for Minecraft's ServerLevel (not the game's code).
package net.minecraft.server.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.scores.Scoreboard;
public class ServerLevel extends Level {
    final MinecraftServer server;
    final ServerChunkCache chunkSource = new ServerChunkCache();
    public ServerLevel(MinecraftServer s) { super(false); server = s; }
    public MinecraftServer m_7654_() { return server; }
    public GameRules m_46469_() { return server.m_129900_(); }
    public Scoreboard m_6188_() { return server.m_129896_(); }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public Entity m_8791_(UUID id) { for (Entity e : entities) if (e.m_20148_().equals(id)) return e; return null; }
    public Iterable<Entity> m_8583_() { return List.copyOf(entities); }
    public List<ServerPlayer> m_6907_() { return m_8795_(p -> true); }
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> f) {
        List<ServerPlayer> l = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && f.test(p)) l.add(p);
        return l;
    }
    /**
     * Sends nothing and returns false; Minecraft's sends the particles to that player when near
     * enough and reports it.
     */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer p, T o, boolean f, double x, double y, double z, int n, double dx, double dy, double dz, double s) { return false; }
}
