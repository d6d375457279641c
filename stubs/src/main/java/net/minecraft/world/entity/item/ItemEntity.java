// Stand-in for Minecraft's ItemEntity (not the game's code).
package net.minecraft.world.entity.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
    ItemStack stack = ItemStack.f_41583_;
    public ItemEntity(EntityType<? extends ItemEntity> t, Level l) { super(t, l); }
    public ItemEntity(Level l, double x, double y, double z, ItemStack s) { this(EntityType.f_20461_, l); m_6034_(x, y, z); stack = s; }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) { stack = ItemStack.m_41712_(t.m_128469_("Item")); }
    protected void m_7380_(CompoundTag t) { t.m_128365_("Item", stack.m_41739_(new CompoundTag())); }
    /**
     * Returns null, where Minecraft's ItemEntity builds an add-entity packet.
     */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
