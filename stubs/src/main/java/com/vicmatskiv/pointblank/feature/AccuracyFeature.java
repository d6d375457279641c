// Stand-in for Point Blank's AccuracyFeature (not the mod's code): no accuracy modifier.
package com.vicmatskiv.pointblank.feature;

import net.minecraft.world.item.ItemStack;

public class AccuracyFeature {
    /**
     * Always 1, whatever the stack.
     */
    public static float getAccuracyModifier(ItemStack stack) { return 1f; }
}
