// Stand-in for Create's ControlledContraptionEntity (not Create's code): only what this mod's bearing mixin touches.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class ControlledContraptionEntity extends AbstractContraptionEntity {
    protected ControlledContraptionEntity(EntityType<?> type, Level level) { super(type, level); }
}
