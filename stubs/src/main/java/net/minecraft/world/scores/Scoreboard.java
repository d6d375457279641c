// Stand-in for Minecraft's Scoreboard (not the game's code).
package net.minecraft.world.scores;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
public class Scoreboard {
    final Map<String, PlayerTeam> teams = new LinkedHashMap<>(), teamsByPlayer = new HashMap<>();
    final Map<String, Objective> objectives = new HashMap<>();
    final Map<String, Map<Objective, Score>> scores = new HashMap<>();
    /**
     * An existing name returns that team, where Minecraft's Scoreboard throws.
     */
    public PlayerTeam m_83492_(String n) { return teams.computeIfAbsent(n, k -> new PlayerTeam(this, k)); }
    public Collection<PlayerTeam> m_83491_() { return teams.values(); }
    public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
    public boolean m_6546_(String player, PlayerTeam t) {
        PlayerTeam o = teamsByPlayer.put(player, t);
        if (o != null) o.players.remove(player);
        return t.players.add(player);
    }
    public Objective m_83477_(String n) { return objectives.get(n); }
    /**
     * A repeated name replaces the objective, where Minecraft's throws.
     */
    public Objective m_83436_(String n, ObjectiveCriteria c, Component d, ObjectiveCriteria.RenderType r) { Objective o = new Objective(); objectives.put(n, o); return o; }
    public Score m_83471_(String owner, Objective o) { return scores.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(o, k -> new Score()); }
}
