// Stand-in for Minecraft's LivingEntity (not the game's code).
package net.minecraft.world.entity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public abstract class LivingEntity extends Entity {
    final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected LivingEntity(EntityType<? extends LivingEntity> t, Level l) { super(t, l); }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) {}
    protected void m_7380_(CompoundTag t) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
    public void m_8119_() {
        super.m_8119_();
        if (!f_20935_.m_41619_()) {
            if (m_21120_(usedHand).m_41720_() != f_20935_.m_41720_()) { m_5810_(); return; }
            f_20935_ = m_21120_(usedHand); // a stack of the same item goes on being used, as Forge does
            f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
            // Completes once the count reaches zero, even for items used on release, which the
            // game leaves to the release.
            if (--f_20936_ <= 0 && !m_9236_().f_46443_) { ItemStack r = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this); if (r != f_20935_) m_21008_(usedHand, r); m_5810_(); }
        }
    }
    public ItemStack m_21120_(InteractionHand h) { return hands[h.ordinal()]; }
    public void m_21008_(InteractionHand h, ItemStack s) { hands[h.ordinal()] = s; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21211_() { return f_20935_; }
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public void m_6672_(InteractionHand h) {
        ItemStack s = m_21120_(h);
        if (!s.m_41619_() && !m_6117_()) { f_20935_ = s; usedHand = h; f_20936_ = s.m_41720_().m_8105_(s); }
    }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }
    /**
     * Fixed at 0.1 here; the game returns the entity's speed field.
     */
    public float m_6113_() { return 0.1f; }
}
