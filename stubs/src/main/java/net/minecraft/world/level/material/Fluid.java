// Stand-in for Minecraft's Fluid (not the game's code).
package net.minecraft.world.level.material;
public class Fluid {
    final FluidState state = new FluidState(this);
    public FluidState m_76145_() { return state; }
}
