// Stand-in for Minecraft's ItemStack (not the game's code).
package net.minecraft.world.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    final Item item;
    int count;
    CompoundTag tag;
    public ItemStack(ItemLike i) { this(i, 1); }
    public ItemStack(ItemLike i, int n) { item = i == null ? null : i.m_5456_(); count = n; }
    public static ItemStack m_41712_(CompoundTag t) {
        if (t == null) return f_41583_;
        ItemStack s = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id"))), t.m_128445_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }
    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", item == null ? "minecraft:air" : String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public CompoundTag serializeNBT() { return m_41739_(new CompoundTag()); }
    /**
     * Only a null item or a count of zero or less makes this stack empty here, while the game's
     * isEmpty also treats the air item as empty.
     */
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public boolean m_150930_(Item i) { return item == i && !m_41619_(); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41777_() { ItemStack s = new ItemStack(item, count); if (tag != null) s.tag = tag.m_6426_(); return m_41619_() ? f_41583_ : s; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(CompoundTag t) { tag = t; }
    public void m_41749_(String k) { if (tag != null) { tag.m_128473_(k); if (tag.m_128456_()) tag = null; } }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && java.util.Objects.equals(a.tag, b.tag); }
    public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
