// Stand-in for CBC Modern Warfare's MediumcannonBreechBlock (not the mod's code): the mixin target only.
package riftyboi.cbcmodernwarfare.cannons.medium_cannon.breech;

public class MediumcannonBreechBlock {
}
