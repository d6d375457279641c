// Stand-in for Minecraft's ModelManager (not the game's code): bakes nothing; every model is the missing one.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    public BakedModel getModel(ResourceLocation id) { return BakedModel.EMPTY; }
    public BakedModel m_119409_() { return BakedModel.EMPTY; }
}
