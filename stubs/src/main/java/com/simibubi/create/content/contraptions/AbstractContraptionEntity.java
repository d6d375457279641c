// Stand-in for Create's AbstractContraptionEntity (not Create's code): only the members this mod calls.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContraptionEntity extends Entity {
    protected AbstractContraptionEntity(EntityType<?> type, Level level) { super(type, level); }
    protected Contraption contraption;
    public Vec3 getAnchorVec() { return m_20182_(); }
    public Contraption getContraption() { return contraption; }
}
