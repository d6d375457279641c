// Stand-in for Minecraft's EntityRenderDispatcher (not the game's code): only the members this mod calls.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Quaternionf m_253208_() { return new Quaternionf(); }
}
