// Stand-in for Minecraft's Objective (not the game's code).
package net.minecraft.world.scores;
public class Objective {}
