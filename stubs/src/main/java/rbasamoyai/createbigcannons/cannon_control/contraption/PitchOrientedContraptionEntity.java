// Stand-in for Create Big Cannons' PitchOrientedContraptionEntity (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.cannon_control.contraption;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import rbasamoyai.createbigcannons.cannon_control.ControlPitchContraption;

public abstract class PitchOrientedContraptionEntity extends AbstractContraptionEntity {
    protected ControlPitchContraption controller;

    protected PitchOrientedContraptionEntity(EntityType<?> type, Level level) { super(type, level); }

    public ControlPitchContraption getController() { return controller; }

    public Vec3 toGlobalVector(Vec3 local, float partialTicks) { return local; }
}
