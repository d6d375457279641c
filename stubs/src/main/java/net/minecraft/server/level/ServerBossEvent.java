// Stand-in for Minecraft's ServerBossEvent (not the game's code): called members only.
package net.minecraft.server.level;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
public class ServerBossEvent extends BossEvent {
    final Set<ServerPlayer> players = new LinkedHashSet<>();
    boolean visible = true;
    public ServerBossEvent(Component n, BossBarColor c, BossBarOverlay o) { super(n, c, o); }
    public void m_6543_(ServerPlayer p) { players.add(p); }
    public void m_6539_(ServerPlayer p) { players.remove(p); }
    public void m_7706_() { players.clear(); }
    public Collection<ServerPlayer> m_8324_() { return Set.copyOf(players); }
    public boolean m_8323_() { return visible; }
    public void m_8321_(boolean v) { visible = v; }
}
