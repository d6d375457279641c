// Stand-in for Minecraft's Packet (not the game's code).
package net.minecraft.network.protocol;
import net.minecraft.network.FriendlyByteBuf;
public interface Packet<T> { void m_5779_(FriendlyByteBuf b); }
