// Stand-in for Point Blank's AmmoItem (not the mod's code): only the members this mod names.
package com.vicmatskiv.pointblank.item;

import net.minecraft.world.item.Item;

public class AmmoItem extends Item {
    public AmmoItem(Properties properties) { super(properties); }

    public static class Builder {
    }
}
