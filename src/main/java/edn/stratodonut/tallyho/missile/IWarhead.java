package edn.stratodonut.tallyho.missile;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface IWarhead {
    /**
     * @return whether the missile is spent and should be removed
     */
    boolean detonate(Level level, Vec3 pos, Vec3 dirNormalised);
}
