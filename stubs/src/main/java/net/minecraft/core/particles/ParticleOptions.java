// Stand-in for Minecraft's ParticleOptions (not the game's code): called members only.
package net.minecraft.core.particles;
public interface ParticleOptions {}
