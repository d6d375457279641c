// Stand-in for Create Big Cannons' CBCMunitionPropertiesHandlers (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.index;

public class CBCMunitionPropertiesHandlers {
    public static final Object PROJECTILE_BURST = "projectile_burst";
}
