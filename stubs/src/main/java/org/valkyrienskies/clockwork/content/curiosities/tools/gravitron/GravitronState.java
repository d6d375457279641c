// Stand-in for Clockwork's GravitronState (not Clockwork's code): a player's gravitron state; `grabbing` while it holds a ship.
package org.valkyrienskies.clockwork.content.curiosities.tools.gravitron;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

public class GravitronState {
    static final Map<UUID, GravitronState> STATES = new WeakHashMap<>();
    public boolean grabbing;
    public static GravitronState getState(Player player) { return STATES.computeIfAbsent(player.m_20148_(), u -> new GravitronState()); }
    public static boolean leftClickItem(Player player, GravitronState state) { return state.grabbing; }
}
