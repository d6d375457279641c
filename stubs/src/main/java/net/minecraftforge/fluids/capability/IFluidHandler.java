// Stand-in for Forge's IFluidHandler (not Forge's code): only the members this mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    FluidStack getFluidInTank(int tank);
}
