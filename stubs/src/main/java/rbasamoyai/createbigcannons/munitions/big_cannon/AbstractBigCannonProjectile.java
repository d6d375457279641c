// Stand-in for Create Big Cannons' AbstractBigCannonProjectile (not the mod's code): only its trail type.
package rbasamoyai.createbigcannons.munitions.big_cannon;

public abstract class AbstractBigCannonProjectile {
    public enum TrailType { NONE, SHORT, LONG }
}
