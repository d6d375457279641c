// Stand-in for Minecraft's EntityDataSerializer (not the game's code): called members only.
package net.minecraft.network.syncher;
public interface EntityDataSerializer<T> {}
