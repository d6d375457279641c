// Stand-in for Valkyrien Skies' VectorConversionsMCKt (not VS's code): Minecraft <-> JOML vectors.
package org.valkyrienskies.mod.common.util;

import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class VectorConversionsMCKt {
    public static Vector3d toJOML(Vec3 v) { return new Vector3d(v.f_82479_, v.f_82480_, v.f_82481_); }
    public static Vector3d toJOMLD(Vec3i v) { return new Vector3d(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public static Vec3 toMinecraft(Vector3dc v) { return new Vec3(v.x(), v.y(), v.z()); }
}
