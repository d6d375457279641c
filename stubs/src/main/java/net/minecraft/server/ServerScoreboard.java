// Stand-in for Minecraft's ServerScoreboard (not the game's code).
package net.minecraft.server;
import net.minecraft.world.scores.Scoreboard;
public class ServerScoreboard extends Scoreboard {}
