// Stand-in for Create's MechanicalBearingBlockEntity (not Create's code): only what this mod's bearing mixin touches.
package com.simibubi.create.content.contraptions.bearing;

import com.simibubi.create.content.contraptions.ControlledContraptionEntity;

public class MechanicalBearingBlockEntity {
    protected ControlledContraptionEntity movedContraption;
}
