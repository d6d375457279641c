// Stand-in for Minecraft's MinecraftServer (not the game's code).
package net.minecraft.server;
import java.util.*;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
public class MinecraftServer {
    /**
     * A plain list that callers fill; the game keys its levels by dimension and creates them at
     * startup.
     */
    public final List<ServerLevel> levels = new ArrayList<>();
    final PlayerList playerList = new PlayerList();
    final ServerScoreboard scoreboard = new ServerScoreboard();
    final CustomBossEvents bossEvents = new CustomBossEvents();
    final GameRules rules = new GameRules();
    public int tickCount;
    public Iterable<ServerLevel> m_129785_() { return levels; }
    public PlayerList m_6846_() { return playerList; }
    public ServerScoreboard m_129896_() { return scoreboard; }
    public CustomBossEvents m_129901_() { return bossEvents; }
    public GameRules m_129900_() { return rules; }
    public int m_129921_() { return tickCount; }
}
