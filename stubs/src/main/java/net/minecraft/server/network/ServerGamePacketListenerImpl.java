// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the game's code).
package net.minecraft.server.network;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();
    public Component disconnectReason;
    public void m_9829_(Packet<?> p) { sent.add(p); }
    public void m_9942_(Component reason) { disconnectReason = reason; }
}
