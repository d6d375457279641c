// Stand-in for Minecraft's BakedModel (not the game's code): only the members this mod calls.
package net.minecraft.client.resources.model;

public interface BakedModel {
    BakedModel EMPTY = () -> false;

    boolean m_7539_();
}
