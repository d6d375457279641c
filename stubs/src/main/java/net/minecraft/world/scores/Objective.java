// Stand-in for Minecraft's Objective (not the game's code).
package net.minecraft.world.scores;
public class Objective {
    final String name;
    Objective(String name) { this.name = name; }
    public String m_83320_() { return name; }
}
