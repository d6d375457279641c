// Stand-in for Minecraft's Scoreboard (not the game's code): called members only.
package net.minecraft.world.scores;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
public class Scoreboard {
    final Map<String, PlayerTeam> teams = new LinkedHashMap<>(), teamsByPlayer = new HashMap<>();
    final Map<String, Objective> objectives = new LinkedHashMap<>();
    final Map<String, Map<Objective, Score>> scores = new HashMap<>();
    public PlayerTeam m_83489_(String n) { return teams.get(n); }
    public PlayerTeam m_83492_(String n) { return teams.computeIfAbsent(n, k -> new PlayerTeam(this, k)); }
    public Collection<PlayerTeam> m_83491_() { return teams.values(); }
    public void m_83475_(PlayerTeam t) { teams.remove(t.m_5758_()); t.players.forEach(teamsByPlayer::remove); }
    public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
    public boolean m_6546_(String player, PlayerTeam t) {
        if (m_83500_(player) != null) m_83495_(player);
        teamsByPlayer.put(player, t); return t.players.add(player);
    }
    public boolean m_83495_(String player) { PlayerTeam t = teamsByPlayer.remove(player); return t != null && t.players.remove(player); }
    public Objective m_83477_(String n) { return objectives.get(n); }
    public Collection<Objective> m_83466_() { return objectives.values(); }
    public Objective m_83436_(String n, ObjectiveCriteria c, Component d, ObjectiveCriteria.RenderType r) { Objective o = new Objective(this, n, c, d, r); objectives.put(n, o); return o; }
    public void m_83502_(Objective o) { objectives.remove(o.m_83320_()); scores.values().forEach(m -> m.remove(o)); }
    public boolean m_83461_(String owner, Objective o) { return scores.getOrDefault(owner, Map.of()).containsKey(o); }
    public Score m_83471_(String owner, Objective o) { return scores.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(o, k -> new Score(this, o, owner)); }
    public Map<Objective, Score> m_83483_(String owner) { return scores.getOrDefault(owner, Map.of()); }
}
