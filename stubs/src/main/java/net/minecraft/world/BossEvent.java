// Stand-in for Minecraft's BossEvent (not the game's code): called members only.
package net.minecraft.world;
import java.util.UUID;
import net.minecraft.network.chat.Component;
public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
    final UUID id = UUID.randomUUID();
    protected Component f_18840_; protected float f_146638_; protected BossBarColor f_18842_; protected BossBarOverlay f_18843_;
    public BossEvent(Component name, BossBarColor c, BossBarOverlay o) { f_18840_ = name; f_18842_ = c; f_18843_ = o; f_146638_ = 1; }
    public UUID m_18860_() { return id; }
    public Component m_18861_() { return f_18840_; }
    public void m_6456_(Component c) { f_18840_ = c; }
    public float m_142717_() { return f_146638_; }
    public void m_142711_(float p) { f_146638_ = p; }
    public BossBarColor m_18862_() { return f_18842_; }
    public void m_6451_(BossBarColor c) { f_18842_ = c; }
    public BossBarOverlay m_18863_() { return f_18843_; }
    public void m_5648_(BossBarOverlay o) { f_18843_ = o; }
}
