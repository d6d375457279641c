// Stand-in for Create Big Cannons' ControlPitchContraption (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.cannon_control;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public interface ControlPitchContraption {
    default void onRecoil(Vec3 vector, AbstractContraptionEntity cannon) {}

    interface Block extends ControlPitchContraption {
        BlockPos getControllerBlockPos();
    }
}
