// Stand-in for Minecraft's MeshDefinition (not the game's code): holds nothing.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    public PartDefinition m_171576_() { return new PartDefinition(); }
}
