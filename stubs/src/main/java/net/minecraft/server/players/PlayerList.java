// Stand-in for Minecraft's PlayerList (not the game's code): called members only.
package net.minecraft.server.players;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
    final MinecraftServer server;
    public final List<ServerPlayer> players = new ArrayList<>();
    public PlayerList(MinecraftServer s) { server = s; }
    public List<ServerPlayer> m_11314_() { return players; }
    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    public ServerPlayer m_11255_(String n) { for (ServerPlayer p : players) if (p.m_6302_().equals(n)) return p; return null; }
    public int m_11309_() { return players.size(); }
    public int m_11312_() { return 10; }
    public MinecraftServer m_7873_() { return server; }
}
