// Stand-in for Minecraft's SpyglassItem (not the game's code).
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class SpyglassItem extends Item {
    public SpyglassItem(Properties p) { super(p); }
    public int m_8105_(ItemStack s) { return 1200; }
    /**
     * Skips the sound and use statistic that Minecraft's spyglass adds.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) { p.m_6672_(h); return InteractionResultHolder.m_19096_(p.m_21120_(h)); }
    public ItemStack m_5922_(ItemStack s, Level l, LivingEntity e) { return s; }
}
