// Stand-in for Point Blank's HurtingItem (not the mod's code): only the members this mod calls.
package com.vicmatskiv.pointblank.item;

import net.minecraft.world.item.Item;

public class HurtingItem extends Item {
    protected double maxShootingDistance;

    public HurtingItem(Properties properties, Builder<?> builder) { super(properties); }

    public static class Builder<T> {
    }
}
