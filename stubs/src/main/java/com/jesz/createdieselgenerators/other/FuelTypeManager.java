// Stand-in for Create Diesel Generators' FuelTypeManager (not CDG's code): fuels are the fluids a test puts in FUELS.
package com.jesz.createdieselgenerators.other;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.material.Fluid;

public class FuelTypeManager {
    public static final Map<Fluid, Float> FUELS = new HashMap<>();
    public static float getGeneratedSpeed(Fluid fluid) { return FUELS.getOrDefault(fluid, 0f); }
}
