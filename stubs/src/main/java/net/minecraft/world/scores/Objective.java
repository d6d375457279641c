// Stand-in for Minecraft's Objective (not the game's code): called members only.
package net.minecraft.world.scores;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
public class Objective {
    final Scoreboard scoreboard; final String name; final ObjectiveCriteria criteria; Component displayName;
    public Objective(Scoreboard s, String name, ObjectiveCriteria c, Component d, ObjectiveCriteria.RenderType r) { scoreboard = s; this.name = name; criteria = c; displayName = d; }
    public String m_83320_() { return name; }
    public Component m_83322_() { return displayName; }
    public Scoreboard m_83313_() { return scoreboard; }
}
