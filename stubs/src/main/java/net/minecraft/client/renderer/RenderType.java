// Stand-in for Minecraft's RenderType (not the game's code): a token only.
package net.minecraft.client.renderer;

public class RenderType {
    /**
     * Null here, unlike the game's, which returns a render type.
     */
    public static RenderType m_286086_() { return null; }
}
