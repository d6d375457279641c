// Stand-in for Minecraft's Score (not the game's code).
package net.minecraft.world.scores;
public class Score {
    int score;
    public int m_83400_() { return score; }
    public void m_83402_(int v) { score = v; }
    public void m_83393_(int d) { score += d; }
}
