// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the game's code).
package net.minecraft.server.network;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
public class ServerGamePacketListenerImpl {
    public Component disconnectReason;
    public void m_9829_(Packet<?> p) {}
    public void m_9942_(Component reason) { disconnectReason = reason; }
}
