// Stand-in for Minecraft's Player (not the game's code).
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public class Player extends LivingEntity {
    final GameProfile profile;
    final Inventory inventory = new Inventory();
    final Abilities abilities = new Abilities();
    final ItemCooldowns cooldowns = new ItemCooldowns();
    public int permissionLevel;
    public boolean spectator;
    public final List<Component> messages = new ArrayList<>();
    public Player(Level l, BlockPos p, float yRot, GameProfile gp) {
        super(EntityType.f_20532_, l);
        profile = gp; m_20084_(gp.getId());
        m_7678_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, yRot, 0);
    }
    public void m_8119_() { cooldowns.m_41518_(); super.m_8119_(); }
    public String m_6302_() { return profile.getName(); }
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_5833_() { return spectator; }
    public boolean m_20310_(int l) { return permissionLevel >= l; }
    public void m_5661_(Component c, boolean actionBar) { messages.add(c); }
    public void m_213846_(Component c) { messages.add(c); }
    public double m_6049_() { return -0.35; }
    /**
     * Eye height stays 1.62 for every pose, while Minecraft's Player lowers it when crouching or
     * swimming.
     */
    protected float m_6380_(Pose p, EntityDimensions d) { return 1.62f; }
    public ItemStack m_21120_(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0); }
    public void m_21008_(InteractionHand h, ItemStack s) { if (h == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, s); else inventory.f_35976_.set(0, s); }
}
