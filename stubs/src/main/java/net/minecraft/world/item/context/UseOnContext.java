// Stand-in for Minecraft's UseOnContext (not the game's code).
package net.minecraft.world.item.context;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public class UseOnContext {
    final Player player; final InteractionHand hand; final BlockHitResult hit; final Level level; final ItemStack stack;
    public UseOnContext(Player p, InteractionHand h, BlockHitResult r) { this(p.m_9236_(), p, h, p.m_21120_(h), r); }
    protected UseOnContext(Level l, Player p, InteractionHand h, ItemStack s, BlockHitResult r) { level = l; player = p; hand = h; stack = s; hit = r; }
    public Level m_43725_() { return level; }
    public Player m_43723_() { return player; }
    public InteractionHand m_43724_() { return hand; }
    public ItemStack m_43722_() { return stack; }
    public BlockPos m_8083_() { return hit.m_82425_(); }
    public Direction m_43719_() { return hit.m_82434_(); }
    public Vec3 m_43720_() { return hit.m_82450_(); }
    public Direction m_8125_() { return player == null ? Direction.NORTH : Direction.m_122364_(player.m_146908_()); }
}
