// Stand-in for Minecraft's UseOnContext (not the game's code): called members only.
package net.minecraft.world.item.context;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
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
    public boolean m_7078_() { return player != null && player.m_6144_(); }
    public float m_7074_() { return player == null ? 0 : player.m_146908_(); }
    public Direction m_8125_() { return player == null ? Direction.NORTH : Direction.m_122364_(player.m_146908_()); }
}
