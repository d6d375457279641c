// Stand-in for Minecraft's ItemCooldowns (not the game's code): called members only.
package net.minecraft.world.item;
import java.util.HashMap;
import java.util.Map;
public class ItemCooldowns {
    final Map<Item, int[]> m = new HashMap<>();
    int tick;
    public void m_41518_() { tick++; m.values().removeIf(c -> c[1] <= tick); }
    public boolean m_41519_(Item i) { return m_41521_(i, 0) > 0; }
    public float m_41521_(Item i, float pt) { int[] c = m.get(i); return c == null ? 0 : Math.max(0, (c[1] - (tick + pt)) / (c[1] - c[0])); }
    public void m_41524_(Item i, int t) { m.put(i, new int[]{tick, tick + t}); }
    public void m_41527_(Item i) { m.remove(i); }
}
