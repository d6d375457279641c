// Stand-in for Minecraft's Inventory (not the game's code): called members only.
package net.minecraft.world.entity.player;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;
public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;
    public Inventory(Player p) { f_35978_ = p; }
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    public int m_6643_() { return 37; }
    public ItemStack m_8020_(int i) { return i < 36 ? f_35974_.get(i) : f_35976_.get(0); }
    public void m_6836_(int i, ItemStack s) { if (i < 36) f_35974_.set(i, s); else f_35976_.set(0, s); }
    public boolean m_36054_(ItemStack s) {
        for (int i = 0; i < 36; i++) if (f_35974_.get(i).m_41619_()) { f_35974_.set(i, s.m_41777_()); s.m_41764_(0); return true; }
        return false;
    }
}
