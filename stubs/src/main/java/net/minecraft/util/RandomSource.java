// Stand-in for Minecraft's RandomSource (not the game's code).
package net.minecraft.util;
import java.util.Random;
public class RandomSource {
    final Random r = new Random();
    public int m_188503_(int n) { return r.nextInt(n); }
    public double m_188500_() { return r.nextDouble(); }
    public float m_188501_() { return r.nextFloat(); }
    public double m_188583_() { return r.nextGaussian(); }
}
