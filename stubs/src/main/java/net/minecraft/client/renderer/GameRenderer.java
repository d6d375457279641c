// Stand-in for Minecraft's GameRenderer (not the game's code): loads no post effect.
package net.minecraft.client.renderer;

import net.minecraft.world.entity.Entity;

public class GameRenderer {
    public void m_109106_(Entity e) {}
}
