// Stand-in for Minecraft's Camera (not the game's code): rendering only, so it does not move.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 f_90552_ = new Vec3(0, 0, 0);

    /**
     * Ignores the offset; the game's Camera moves by it.
     */
    public void m_90568_(double x, double y, double z) {}

    public Vec3 m_90583_() { return f_90552_; }
}
