// Stand-in for Minecraft's PlayerTeam (not the game's code): called members only.
package net.minecraft.world.scores;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
public class PlayerTeam extends Team {
    final Scoreboard scoreboard; final String name; final Set<String> players = new HashSet<>();
    Component displayName; ChatFormatting color = ChatFormatting.RESET;
    public PlayerTeam(Scoreboard s, String name) { scoreboard = s; this.name = name; displayName = Component.m_237113_(name); }
    public String m_5758_() { return name; }
    public Collection<String> m_6809_() { return players; }
    public Component m_83364_() { return displayName; }
    public void m_83353_(Component c) { displayName = c; }
    public ChatFormatting m_7414_() { return color; }
    public void m_83351_(ChatFormatting c) { color = c; }
    public String toString() { return name; }
}
