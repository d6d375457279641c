// Stand-in for Minecraft's ClientboundLevelChunkWithLightPacket (not the game's code).
package net.minecraft.network.protocol.game;
public class ClientboundLevelChunkWithLightPacket {}
