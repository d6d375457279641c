// Stand-in for Minecraft's ExplosionDamageCalculator (not the game's code).
package net.minecraft.world.level;
public class ExplosionDamageCalculator {}
