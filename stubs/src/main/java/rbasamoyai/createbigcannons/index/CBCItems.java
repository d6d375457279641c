// Stand-in for Create Big Cannons' CBCItems (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.index;

import com.tterrag.registrate.util.entry.ItemEntry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import rbasamoyai.createbigcannons.munitions.autocannon.bullet.MachineGunRoundItem;

public class CBCItems {
    public static final ItemEntry<MachineGunRoundItem> MACHINE_GUN_ROUND = new ItemEntry<>(new ResourceLocation("createbigcannons", "machine_gun_round"),
            () -> new MachineGunRoundItem(new Item.Properties()));
}
