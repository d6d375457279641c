// Stand-in for Minecraft's ModelPart (not the game's code): holds and draws nothing.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    /**
     * Returns this for any name; the game throws on unknown ones.
     */
    public ModelPart m_171324_(String name) { return this; }
    public void m_104306_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {}
}
