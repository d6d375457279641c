// Stand-in for Minecraft's ServerPlayer (not the game's code).
package net.minecraft.server.level;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public Entity f_8926_;
    public ServerPlayer(MinecraftServer s, ServerLevel l, GameProfile gp) { super(l, BlockPos.f_121853_, 0, gp); f_8924_ = s; f_8926_ = this; }
    public Entity m_8954_() { return f_8926_ == null ? this : f_8926_; }
    /**
     * Only stores the entity; Minecraft's also sends the client a packet naming the new camera.
     */
    public void m_9213_(Entity e) { f_8926_ = e == null ? this : e; }
    public SectionPos m_8965_() { return SectionPos.m_235861_(this); }
    public void m_8119_() {
        super.m_8119_();
        Entity c = m_8954_();
        if (c != this && (!c.m_6084_() || m_6144_())) m_9213_(this);
    }
}
