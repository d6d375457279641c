// Stand-in for Minecraft's ServerBossEvent (not the game's code).
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
public class ServerBossEvent extends BossEvent {
    final Set<ServerPlayer> players = new LinkedHashSet<>();
    public ServerBossEvent(Component n) { super(n); }
    public void m_6543_(ServerPlayer p) { players.add(p); }
    public void m_7706_() { players.clear(); }
    /**
     * Returns a snapshot copy; the game returns a read-only live view of the player set.
     */
    public Collection<ServerPlayer> m_8324_() { return Set.copyOf(players); }
}
