// Stand-in for Minecraft's RenderSystem (not the game's code): no render thread, no state.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean isOnRenderThread() { return false; }
    public static void setShaderColor(float r, float g, float b, float a) {}
}
