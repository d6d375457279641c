// Stand-in for Minecraft's CustomBossEvent (not the game's code).
package net.minecraft.server.bossevents;
import java.util.Collection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
public class CustomBossEvent extends ServerBossEvent {
    final ResourceLocation id;
    public CustomBossEvent(ResourceLocation id, Component name) { super(name); this.id = id; }
    public void m_136268_(Collection<ServerPlayer> ps) { m_7706_(); ps.forEach(this::m_6543_); }
}
