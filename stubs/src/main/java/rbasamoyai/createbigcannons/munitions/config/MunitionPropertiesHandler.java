// Stand-in for Create Big Cannons' MunitionPropertiesHandler (not the mod's code): records which handler each projectile type uses.
package rbasamoyai.createbigcannons.munitions.config;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class MunitionPropertiesHandler {
    public static final Map<EntityType<?>, Object> PROJECTILE_HANDLERS = new HashMap<>();

    public static void registerProjectileHandler(EntityType<?> type, Object handler) { PROJECTILE_HANDLERS.put(type, handler); }
}
