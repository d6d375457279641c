// Stand-in for Forge's FluidStack (not Forge's code): only the members this mod calls.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidStack {
    private final Fluid fluid;

    /**
     * The amount is dropped here; Forge's FluidStack keeps it.
     */
    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; }

    public Fluid getFluid() { return fluid; }
}
