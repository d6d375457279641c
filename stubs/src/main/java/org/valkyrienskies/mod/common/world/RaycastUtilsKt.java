// Stand-in for Valkyrien Skies' RaycastUtilsKt (not VS's code): the level's own clip.
package org.valkyrienskies.mod.common.world;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class RaycastUtilsKt {
    /**
     * Unlike Valkyrien Skies' version, this stub never tests ship blocks, so rays pass through
     * ships.
     */
    public static BlockHitResult clipIncludeShips(Level level, ClipContext ctx) { return level.m_45547_(ctx); }
    public static BlockHitResult vanillaClip(Level level, ClipContext ctx) { return level.m_45547_(ctx); }
}
