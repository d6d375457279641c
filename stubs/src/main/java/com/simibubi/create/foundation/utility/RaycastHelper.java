// Stand-in for Create's RaycastHelper (not Create's code): only the members this mod calls.
package com.simibubi.create.foundation.utility;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class RaycastHelper {
    public static Vec3 getTraceTarget(Player player, double range, Vec3 origin) { return origin.m_82549_(Vec3.m_82503_(player.m_20155_()).m_82490_(range)); }
}
