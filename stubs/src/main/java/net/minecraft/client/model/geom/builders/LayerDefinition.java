// Stand-in for Minecraft's LayerDefinition (not the game's code): holds nothing.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int w, int h) { return new LayerDefinition(); }
}
