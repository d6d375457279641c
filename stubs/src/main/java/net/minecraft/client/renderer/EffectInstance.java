// Stand-in for Minecraft's EffectInstance (not the game's code): no shader, no uniforms.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;

public class EffectInstance {
    public Uniform m_108952_(String name) { return null; }
}
