// Stand-in for Create Big Cannons' MachineGunRoundItem (not the mod's code): makes a machine gun projectile.
package rbasamoyai.createbigcannons.munitions.autocannon.bullet;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import rbasamoyai.createbigcannons.index.CBCEntityTypes;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

public class MachineGunRoundItem extends Item implements AutocannonAmmoItem {
    public MachineGunRoundItem(Properties properties) { super(properties); }

    public AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level) {
        return CBCEntityTypes.MACHINE_GUN_BULLET.create(level);
    }
}
