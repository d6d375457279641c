// Stand-in for MrCrayfish's Gun Mod's GunEnchantmentHelper (not the mod's code): the mixin target only.
package com.mrcrayfish.guns.util;

public class GunEnchantmentHelper {
}
