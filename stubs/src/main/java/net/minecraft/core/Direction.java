// Stand-in for Minecraft's Direction (not the game's code).
package net.minecraft.core;
import net.minecraft.util.Mth;
import org.joml.Vector3f;
public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);
    public enum Axis { X, Y, Z }
    final int x, y, z, data2d;
    Direction(int x, int y, int z, int data2d) { this.x = x; this.y = y; this.z = z; this.data2d = data2d; }
    public Vector3f m_253071_() { return new Vector3f(x, y, z); }
    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public float m_122435_() { return (data2d & 3) * 90; }
    public static Direction m_122364_(double yRot) {
        int i = Mth.m_14107_(yRot / 90.0 + 0.5) & 3;
        for (Direction d : values()) if (d.data2d == i) return d;
        return NORTH;
    }
    public static Direction m_122366_(double x, double y, double z) {
        // A zero vector gives DOWN here, because 0 beats negative infinity, while Minecraft starts
        // above 0 and gives NORTH.
        Direction best = NORTH; double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) { double v = x * d.x + y * d.y + z * d.z; if (v > bestDot) { bestDot = v; best = d; } }
        return best;
    }
}
