// Stand-in for Minecraft's ClientboundLevelChunkWithLightPacket (not the game's code): called members only.
package net.minecraft.network.protocol.game;
public class ClientboundLevelChunkWithLightPacket {}
