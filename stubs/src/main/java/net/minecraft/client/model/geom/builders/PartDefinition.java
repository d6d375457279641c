// Stand-in for Minecraft's PartDefinition (not the game's code): chainable, holds nothing.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { return this; }
}
