// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the game's code): called members only.
package net.minecraft.server.network;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    public final List<Packet<?>> sent = new ArrayList<>();
    public Component disconnectReason;
    public ServerGamePacketListenerImpl(ServerPlayer p) { f_9743_ = p; }
    public void m_9829_(Packet<?> p) { sent.add(p); }
    public void m_9942_(Component reason) { disconnectReason = reason; }
    public void m_9774_(double x, double y, double z, float yr, float xr) { f_9743_.m_19890_(x, y, z, yr, xr); }
}
