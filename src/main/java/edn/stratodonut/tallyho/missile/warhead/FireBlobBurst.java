/*
 * Declares its own ProjectileBurst entity class; the constructor hands the entity type and level
 * unchanged to ProjectileBurst.
 */
package edn.stratodonut.tallyho.missile.warhead;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.fragment_burst.ProjectileBurst;

public class FireBlobBurst extends ProjectileBurst {
    public FireBlobBurst(EntityType<? extends FireBlobBurst> type, Level level) {
        super(type, level);
    }
}
