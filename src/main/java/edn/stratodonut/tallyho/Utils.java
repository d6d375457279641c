package edn.stratodonut.tallyho;

import net.minecraft.world.phys.Vec3;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class Utils {
    public record PosVel(Vec3 pos, Vec3 vel) {}
    /**
     * @param spawnPos position in ship coords
     * @param ship ship to margin check against
     * @param margin safe margin to avoid hitting ship
     * @return position and velocity to begin at
     */
    public static PosVel moveToWorld(Vec3 spawnPos, Ship ship, float margin) {
        // moveInWorld expects world coordinates, so the ship-space position is converted first.
        spawnPos = VSGameUtilsKt.toWorldCoordinates(ship, spawnPos);
        return moveInWorld(spawnPos, ship, margin);
    }

    /**
     * @param spawnPos position in world coords
     * @param ship ship to margin check against
     * @param margin safe margin to avoid hitting ship
     * @return position and velocity to begin at
     */
    public static PosVel moveInWorld(Vec3 spawnPos, Ship ship, float margin) {
        // vel = (v + ω × r) × 0.05, where r runs from the ship's world position to spawnPos. A
        // ship moving 20 along x without spin gives vel (1, 0, 0).
        Vec3 vel = VectorConversionsMCKt.toMinecraft(ship.getVelocity())
                        .m_82549_(VectorConversionsMCKt.toMinecraft(ship.getOmega())
                                .m_82537_(spawnPos.m_82546_(
                                        VectorConversionsMCKt.toMinecraft(ship.getTransform().getPositionInWorld()))))
                        .m_82490_(0.05); // account for ship motion

        // The start point is pushed ahead by margin × vel. Margin 2 with vel (1, 0, 0) moves it 2
        // along x, and a ship at rest gives no offset.
        Vec3 end = spawnPos.m_82549_(vel.m_82490_(margin));
        return new PosVel(end, vel);
    }
}
