// Stand-in for Minecraft's ClientboundSetCameraPacket (not the game's code).
package net.minecraft.network.protocol.game;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
public class ClientboundSetCameraPacket implements Packet<ClientGamePacketListener> {
    public final int f_132720_;
    public ClientboundSetCameraPacket(Entity e) { f_132720_ = e.m_19879_(); }
    public void m_5779_(FriendlyByteBuf b) { b.m_130130_(f_132720_); }
}
