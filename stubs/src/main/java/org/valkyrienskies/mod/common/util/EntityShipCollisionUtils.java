// Stand-in for Valkyrien Skies' EntityShipCollisionUtils (not VS's code): ships add no collision here.
package org.valkyrienskies.mod.common.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityShipCollisionUtils {
    public static final EntityShipCollisionUtils INSTANCE = new EntityShipCollisionUtils();
    public Vec3 adjustEntityMovementForShipCollisions(Entity entity, Vec3 movement, AABB box, Level level) { return movement; }
}
