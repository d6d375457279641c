// Stand-in for Minecraft's Inventory (not the game's code).
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.item.ItemStack;
public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    /**
     * Any index from 36 up gives the offhand, while Minecraft puts armor at 36 to 39.
     */
    public ItemStack m_8020_(int i) { return i < 36 ? f_35974_.get(i) : f_35976_.get(0); }
}
