// Stand-in for Minecraft's CustomBossEvent (not the game's code): called members only.
package net.minecraft.server.bossevents;
import java.util.Collection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
public class CustomBossEvent extends ServerBossEvent {
    final ResourceLocation id; int value, max = 100;
    public CustomBossEvent(ResourceLocation id, Component name) { super(name, BossBarColor.WHITE, BossBarOverlay.PROGRESS); this.id = id; m_142711_(0); }
    public ResourceLocation m_137287_() { return id; }
    public int m_137288_() { return value; }
    public int m_137289_() { return max; }
    public void m_136264_(int v) { value = v; m_142711_(Math.min(1, (float) v / max)); }
    public void m_136278_(int m) { max = m; m_142711_(Math.min(1, (float) value / m)); }
    public void m_136268_(Collection<ServerPlayer> ps) { m_7706_(); ps.forEach(this::m_6543_); }
}
