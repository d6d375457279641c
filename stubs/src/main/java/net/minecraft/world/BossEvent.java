// Stand-in for Minecraft's BossEvent (not the game's code).
package net.minecraft.world;
import net.minecraft.network.chat.Component;
public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    protected Component f_18840_; protected float f_146638_;
    public BossEvent(Component name) { f_18840_ = name; }
    public void m_6456_(Component c) { f_18840_ = c; }
    public float m_142717_() { return f_146638_; }
    public void m_142711_(float p) { f_146638_ = p; }
    /**
     * Ignores the colour, which Minecraft's BossEvent stores.
     */
    public void m_6451_(BossBarColor c) {}
}
