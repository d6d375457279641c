package edn.stratodonut.tallyho.mixin.create;

import com.simibubi.create.content.contraptions.ControlledContraptionEntity;
import com.simibubi.create.content.contraptions.bearing.MechanicalBearingBlockEntity;

import edn.stratodonut.tallyho.block.IJackableBearing;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MechanicalBearingBlockEntity.class)
public abstract class MixinMechanicalBearingBlockEntity implements IJackableBearing {
    @Shadow(remap = false)
    protected ControlledContraptionEntity movedContraption;

    @Unique
    private Vec3 tyh$offset = Vec3.f_82478_;

    // Moves the assembled contraption within the plane of the clicked face, from where the last offset put it
    @Override
    public void clockworkdev$setOffset(Direction.Axis axis, Vec3 offset) {
        if (this.movedContraption == null) return;
        Vec3 o = offset.m_82542_(axis == Direction.Axis.X ? 0 : 1, axis == Direction.Axis.Y ? 0 : 1, axis == Direction.Axis.Z ? 0 : 1);
        this.movedContraption.m_146884_(this.movedContraption.m_20182_().m_82549_(o).m_82546_(this.tyh$offset));
        this.tyh$offset = o;
    }
}
