// Stand-in for Minecraft's Mth (not the game's code).
package net.minecraft.util;
public class Mth {
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static float m_14036_(float v, float a, float b) { return v < a ? a : Math.min(v, b); }
    public static double m_14008_(double v, double a, double b) { return v < a ? a : Math.min(v, b); }
    public static double m_14085_(double a, double b, double t) { return t < 0 ? a : t > 1 ? b : m_14139_(t, a, b); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static float m_14177_(float v) { float f = v % 360; if (f >= 180) f -= 360; if (f < -180) f += 360; return f; }
    public static float m_14145_(float a, float b) { return Math.abs(m_14177_(b - a)); }
}
