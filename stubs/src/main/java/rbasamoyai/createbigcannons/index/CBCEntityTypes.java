// Stand-in for Create Big Cannons' CBCEntityTypes (not the mod's code): the machine gun round's entity type.
package rbasamoyai.createbigcannons.index;

import com.tterrag.registrate.util.entry.EntityEntry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import rbasamoyai.createbigcannons.munitions.autocannon.bullet.MachineGunProjectile;

public class CBCEntityTypes {
    public static final EntityEntry<MachineGunProjectile> MACHINE_GUN_BULLET = new EntityEntry<>(new ResourceLocation("createbigcannons", "machine_gun_bullet"),
            () -> EntityType.Builder.<MachineGunProjectile>m_20704_(MachineGunProjectile::new, MobCategory.MISC).m_20699_(0.2f, 0.2f).m_20712_("machine_gun_bullet"));
}
