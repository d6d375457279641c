// Stand-in for Minecraft's Position (not the game's code).
package net.minecraft.core;
public interface Position { double m_7096_(); double m_7098_(); double m_7094_(); }
