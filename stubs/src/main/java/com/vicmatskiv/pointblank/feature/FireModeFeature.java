// Stand-in for Point Blank's FireModeFeature (not the mod's code): one pellet, no spread, no damage.
package com.vicmatskiv.pointblank.feature;

import com.mojang.datafixers.util.Pair;
import com.vicmatskiv.pointblank.client.GunClientState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class FireModeFeature {
    /**
     * Always zero pellets and spread.
     */
    public static Pair<Integer, Double> getPelletCountAndSpread(LivingEntity e, GunClientState state, ItemStack stack) { return Pair.of(0, 0d); }
    public static float getDamage(ItemStack stack) { return 0f; }
}
