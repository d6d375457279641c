// Stand-in for CBC Modern Warfare's MediumcannonAmmoItem (not the mod's code): a type only.
package riftyboi.cbcmodernwarfare.munitions.medium_cannon;

public interface MediumcannonAmmoItem {
}
