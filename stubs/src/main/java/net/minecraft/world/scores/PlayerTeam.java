// Stand-in for Minecraft's PlayerTeam (not the game's code).
package net.minecraft.world.scores;
import java.util.*;
public class PlayerTeam extends Team {
    final String name; final Set<String> players = new HashSet<>();
    /**
     * The scoreboard argument is not kept.
     */
    public PlayerTeam(Scoreboard s, String name) { this.name = name; }
    public String m_5758_() { return name; }
    public Collection<String> m_6809_() { return players; }
    public String toString() { return name; }
}
