// Stand-in for Minecraft's Item (not the game's code).
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
public class Item implements ItemLike {
    public static class Properties {
        int maxStack = 64;
        public Properties m_41487_(int n) { maxStack = n; return this; }
    }
    final int maxStack;
    public Item(Properties p) { maxStack = p.maxStack; }
    public Item m_5456_() { return this; }
    public int getMaxStackSize(ItemStack s) { return maxStack; }
    /**
     * Always 0, since these Properties hold no durability; Minecraft's Item returns the durability
     * set in its Properties.
     */
    public int getMaxDamage(ItemStack s) { return 0; }
    public InteractionResult m_6225_(UseOnContext c) { return InteractionResult.PASS; }
    public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) { return InteractionResultHolder.m_19098_(p.m_21120_(h)); }
    public ItemStack m_5922_(ItemStack s, Level l, LivingEntity e) { return s; }
    public void m_5929_(Level l, LivingEntity e, ItemStack s, int left) {}
    public int m_8105_(ItemStack s) { return 0; }
    public void m_7373_(ItemStack s, Level l, List<Component> t, TooltipFlag f) {}
}
