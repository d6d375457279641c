// Stand-in for Minecraft's PostPass (not the game's code): only the members this mod calls.
package net.minecraft.client.renderer;

public class PostPass {
    public EffectInstance m_110074_() { return new EffectInstance(); }
}
