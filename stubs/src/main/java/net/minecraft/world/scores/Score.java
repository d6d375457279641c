// Stand-in for Minecraft's Score (not the game's code): called members only.
package net.minecraft.world.scores;
public class Score {
    final Scoreboard scoreboard; final Objective objective; final String owner; int score;
    public Score(Scoreboard s, Objective o, String owner) { scoreboard = s; objective = o; this.owner = owner; }
    public int m_83400_() { return score; }
    public void m_83402_(int v) { score = v; }
    public void m_83393_(int d) { score += d; }
    public String m_83405_() { return owner; }
    public Objective m_83404_() { return objective; }
}
