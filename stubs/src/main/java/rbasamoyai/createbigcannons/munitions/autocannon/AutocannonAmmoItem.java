// Stand-in for Create Big Cannons' AutocannonAmmoItem (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface AutocannonAmmoItem {
    AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level);
}
