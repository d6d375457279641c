// Stand-in for Minecraft's ModelLayerLocation (not the game's code): only the members this mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
    public ModelLayerLocation(ResourceLocation model, String layer) {}
}
