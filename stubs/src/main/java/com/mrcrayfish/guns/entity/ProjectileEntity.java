// Stand-in for MrCrayfish's Gun Mod's ProjectileEntity (not the mod's code): the mixin target only.
package com.mrcrayfish.guns.entity;

public class ProjectileEntity {
}
