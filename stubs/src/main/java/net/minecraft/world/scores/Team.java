// Stand-in for Minecraft's Team (not the game's code).
package net.minecraft.world.scores;
import java.util.Collection;
public abstract class Team {
    public abstract String m_5758_();
    public abstract Collection<String> m_6809_();
}
