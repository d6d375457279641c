/*
 * Implementers take a Vec3 offset tied to one axis.
 */
package edn.stratodonut.tallyho.block;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public interface IJackableBearing {
    void clockworkdev$setOffset(Direction.Axis axis, Vec3 offset);
}
