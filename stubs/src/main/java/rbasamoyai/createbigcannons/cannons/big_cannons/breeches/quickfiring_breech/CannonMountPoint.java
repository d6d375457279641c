// Stand-in for Create Big Cannons' CannonMountPoint (not the mod's code): the mixin target only.
package rbasamoyai.createbigcannons.cannons.big_cannons.breeches.quickfiring_breech;

public class CannonMountPoint {
}
