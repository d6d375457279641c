// Stand-in for Minecraft's FluidState (not the game's code).
package net.minecraft.world.level.material;
public class FluidState {
    final Fluid type;
    FluidState(Fluid f) { type = f; }
    public Fluid m_76152_() { return type; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
}
