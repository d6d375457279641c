// Stand-in for Point Blank's GunItem (not the mod's code): only the members this mod names.
package com.vicmatskiv.pointblank.item;

public class GunItem extends HurtingItem {
    public GunItem(Properties properties, Builder<?> builder) { super(properties, builder); }

    public enum FirePhase {}

    public static class PhasedReload {}
}
