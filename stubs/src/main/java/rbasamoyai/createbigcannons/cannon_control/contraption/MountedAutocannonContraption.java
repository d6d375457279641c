// Stand-in for Create Big Cannons' MountedAutocannonContraption (not the mod's code): the mixin target only.
package rbasamoyai.createbigcannons.cannon_control.contraption;

public abstract class MountedAutocannonContraption extends AbstractMountedCannonContraption {
}
