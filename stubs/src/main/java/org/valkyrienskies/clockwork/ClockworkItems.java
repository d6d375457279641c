// Stand-in for Clockwork's ClockworkItems (not Clockwork's code): only the members this mod calls.
package org.valkyrienskies.clockwork;

import com.tterrag.registrate.util.entry.ItemEntry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ClockworkItems {
    public static final ItemEntry<Item> GRAVITRON = new ItemEntry<>(new ResourceLocation("vs_clockwork", "gravitron"), () -> new Item(new Item.Properties().m_41487_(1))),
            CREATIVE_GRAVITRON = new ItemEntry<>(new ResourceLocation("vs_clockwork", "creative_gravitron"), () -> new Item(new Item.Properties().m_41487_(1)));
}
