// Stand-in for Minecraft's ClientLevel (not the game's code): called members only.
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
    public void m_104627_(int id, Entity e) { e.m_20234_(id); m_7967_(e); }
    public void m_171642_(int id, Entity.RemovalReason r) { Entity e = m_6815_(id); if (e != null) e.m_142687_(r); entities.remove(e); }
    public Iterable<Entity> m_104735_() { return java.util.List.copyOf(entities); }
}
