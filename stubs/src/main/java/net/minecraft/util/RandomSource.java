// Stand-in for Minecraft's RandomSource (not the game's code).
package net.minecraft.util;
import java.util.Random;
public class RandomSource {
    final Random random = new Random();
    public int m_188503_(int n) { return random.nextInt(n); }
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public double m_188583_() { return random.nextGaussian(); }
}
