// Stand-in for Minecraft's ItemCooldowns (not the game's code).
package net.minecraft.world.item;
import java.util.*;
public class ItemCooldowns {
    final Map<Item, Integer> cooldowns = new HashMap<>();
    int tick;
    public void m_41518_() { tick++; }
    public boolean m_41519_(Item i) { return cooldowns.getOrDefault(i, 0) > tick; }
    public void m_41524_(Item i, int t) { cooldowns.put(i, tick + t); }
}
