// Stand-in for Minecraft's GuiGraphics (not the game's code): draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void m_280137_(Font f, String s, int x, int y, int c) {}
    public void m_280398_(ResourceLocation t, int x, int y, int z, float u, float v, int w, int h, int tw, int th) {}
    public void m_285795_(RenderType r, int x1, int y1, int x2, int y2, int z, int c) {}
    /**
     * Screen size here is always 0, while Minecraft's gives the scaled size.
     */
    public int m_280182_() { return 0; }
    public int m_280206_() { return 0; }
}
