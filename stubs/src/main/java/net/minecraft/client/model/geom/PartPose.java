// Stand-in for Minecraft's PartPose (not the game's code): holds nothing.
package net.minecraft.client.model.geom;

public class PartPose {
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(); }
    public static PartPose m_171423_(float x, float y, float z, float rx, float ry, float rz) { return new PartPose(); }
}
