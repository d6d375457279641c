/*
 * Suppression is kept as one client-wide level and drawn as a black screen overlay. renderOverlay
 * first decays it by wall-clock time since the last frame, then draws; the lazily created
 * singleton holds the only state.
 */
package edn.stratodonut.tallyho.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SuppressionTracker {
    private static final float MAX = 1f;
    private static final float DECAY_PER_SECOND = 0.25f;
    private static SuppressionTracker instance;

    float level = 0;
    private long lastFrame = System.nanoTime();

    public static SuppressionTracker get() {
        if (instance == null) instance = new SuppressionTracker();
        return instance;
    }

    public void suppress(float amount) {
        // This never lowers the level: at 0.9, adding 0.3 gives 1.0, while a level of 1.2 from
        // overSuppress stays 1.2.
        level = Math.max(level, Math.min(level + amount, MAX));
    }

    public void overSuppress(float amount) {
        level += amount;
    }

    public void renderOverlay(GuiGraphics g) {
        long now = System.nanoTime();
        level = Math.max(0, level - DECAY_PER_SECOND * (now - lastFrame) / 1e9f);
        lastFrame = now;
        if (level <= 0) return;
        // Opacity caps at level 1.5: a level of 0.75 gives alpha 100, and 1.5 or more gives 200.
        int alpha = (int) (Math.min(level, 1.5f) / 1.5f * 200);
        g.m_285795_(RenderType.m_286086_(), 0, 0, g.m_280182_(), g.m_280206_(), -90, alpha << 24);
    }
}
