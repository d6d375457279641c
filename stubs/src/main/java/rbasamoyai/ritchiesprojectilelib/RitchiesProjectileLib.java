// Stand-in for Ritchie's Projectile Lib's RitchiesProjectileLib (not the mod's code): loads no chunks.
package rbasamoyai.ritchiesprojectilelib;

import net.minecraft.server.level.ServerLevel;

public class RitchiesProjectileLib {
    public static void queueForceLoad(ServerLevel level, int chunkX, int chunkZ) {}
}
