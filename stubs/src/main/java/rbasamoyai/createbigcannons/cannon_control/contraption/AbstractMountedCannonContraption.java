// Stand-in for Create Big Cannons' AbstractMountedCannonContraption (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.cannon_control.contraption;

import com.simibubi.create.content.contraptions.Contraption;
import net.minecraft.core.BlockPos;

public abstract class AbstractMountedCannonContraption extends Contraption {
    protected BlockPos startPos;

    public BlockPos getStartPos() { return startPos; }
}
