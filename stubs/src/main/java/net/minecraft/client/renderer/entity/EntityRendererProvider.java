// Stand-in for Minecraft's EntityRendererProvider (not the game's code): only the members this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    class Context {
        public ItemRenderer m_174025_() { return new ItemRenderer(); }
    }
}
