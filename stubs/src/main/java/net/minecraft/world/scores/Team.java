// Stand-in for Minecraft's Team (not the game's code): called members only.
package net.minecraft.world.scores;
import java.util.Collection;
public abstract class Team {
    public abstract String m_5758_();
    public abstract Collection<String> m_6809_();
    public boolean m_83536_(Team t) { return t == this; }
}
