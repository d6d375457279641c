package edn.stratodonut.tallyho.mixin.create;

import com.simibubi.create.content.contraptions.ControlledContraptionEntity;
import com.simibubi.create.content.contraptions.bearing.MechanicalBearingBlockEntity;

import edn.stratodonut.tallyho.block.IJackableBearing;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MechanicalBearingBlockEntity.class)
public abstract class MixinMechanicalBearingBlockEntity implements IJackableBearing {
    @Shadow(remap = false)
    protected ControlledContraptionEntity movedContraption;

    // Places the assembled contraption at its anchor (the block in front of the bearing, where assembly put it),
    // moved by the offset within the plane of the clicked face
    @Override
    public void clockworkdev$setOffset(Direction.Axis axis, Vec3 offset) {
        // Nothing to place before a contraption is assembled.
        if (this.movedContraption == null) return;
        // The component along the axis is zeroed. For axis Y, an offset of (1, 2, 3) becomes (1,
        // 0, 3).
        Vec3 planarOffset = offset.m_82542_(axis == Direction.Axis.X ? 0 : 1, axis == Direction.Axis.Y ? 0 : 1, axis == Direction.Axis.Z ? 0 : 1);
        // Measured from the anchor each time, so repeated calls do not add up.
        this.movedContraption.m_146884_(Vec3.m_82528_(this.movedContraption.getContraption().anchor).m_82549_(planarOffset));
    }
}
