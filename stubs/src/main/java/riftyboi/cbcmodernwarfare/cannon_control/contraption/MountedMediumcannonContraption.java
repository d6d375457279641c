// Stand-in for CBC Modern Warfare's MountedMediumcannonContraption (not the mod's code): a type only.
package riftyboi.cbcmodernwarfare.cannon_control.contraption;

import rbasamoyai.createbigcannons.cannon_control.contraption.AbstractMountedCannonContraption;

public abstract class MountedMediumcannonContraption extends AbstractMountedCannonContraption {
}
