// Stand-in for Minecraft's ClientLevel (not the game's code).
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
    public void m_104627_(int id, Entity e) { e.m_20234_(id); m_7967_(e); }
}
