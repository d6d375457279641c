// Stand-in for Minecraft's CustomBossEvents (not the game's code).
package net.minecraft.server.bossevents;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public class CustomBossEvents {
    final Map<ResourceLocation, CustomBossEvent> events = new LinkedHashMap<>();
    public CustomBossEvent m_136297_(ResourceLocation id) { return events.get(id); }
    public CustomBossEvent m_136292_(ResourceLocation id, Component name) { CustomBossEvent e = new CustomBossEvent(id, name); events.put(id, e); return e; }
    public void m_136302_(CustomBossEvent e) { events.remove(e.id); }
}
