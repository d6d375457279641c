// Stand-in for Minecraft's ParticleOptions (not the game's code).
package net.minecraft.core.particles;
public interface ParticleOptions {}
