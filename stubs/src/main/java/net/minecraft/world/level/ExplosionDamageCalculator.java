// Stand-in for Minecraft's ExplosionDamageCalculator (not the game's code): called members only.
package net.minecraft.world.level;
public class ExplosionDamageCalculator {}
