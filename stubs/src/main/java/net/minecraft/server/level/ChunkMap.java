// Stand-in for Minecraft's ChunkMap (not the game's code).
package net.minecraft.server.level;
public class ChunkMap {
    public static boolean m_200878_(int x1, int z1, int x2, int z2, int d) {
        int i = Math.max(0, Math.abs(x1 - x2) - 1), j = Math.max(0, Math.abs(z1 - z2) - 1);
        long k = Math.max(0, Math.max(i, j) - 1), l = Math.min(i, j);
        return l * l + k * k < (long) d * d;
    }
}
