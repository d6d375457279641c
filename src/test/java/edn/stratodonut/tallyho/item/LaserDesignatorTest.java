/*
 * Drives the laser designator from key press to expiry: a coded stack held with the designate key
 * down leaves laser points on the block in view. Those points can be found by their code and
 * disappear once their dwell time is over. A second test shoots an uncoded point directly and
 * checks that findUncoded finds it only inside the given cone.
 */
package edn.stratodonut.tallyho.item;

import static org.junit.jupiter.api.Assertions.*;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.entity.LaserPointEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;

class LaserDesignatorTest {
    @Test
    void designatingPutsACodedPointOnTheBlockLookedAtUntilItsDwellEnds() {
        Launcher l = Launcher.start();
        BlockPos target = new BlockPos(0, 66, 10);
        l.level.m_46597_(target, Blocks.f_50069_.m_49966_());
        l.player.m_7678_(0.5, 65, 0.5, 0, 0);
        ItemStack stack = new ItemStack(AllItems.LASER_DESIGNATOR_ITEM.get());
        // The code is stored on the stack's tag under Code; find matches points by the same
        // string, so the code 1689 must find nothing.
        stack.m_41784_().m_128359_("Code", "1688");
        l.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        l.tick(1);
        l.player.m_6672_(InteractionHand.MAIN_HAND);
        l.client.f_91074_.m_6672_(InteractionHand.MAIN_HAND);
        KeyBinds.KEY_DESIGNATE.m_7249_(true);
        // The key is released in finally so that a failing tick cannot leave the shared static key
        // pressed for other tests.
        try {
            l.tick(3);
        } finally {
            KeyBinds.KEY_DESIGNATE.m_7249_(false);
        }
        AABB around = new AABB(target).m_82400_(2);
        LaserPointEntity point = LaserPointEntity.find(l.level, around, "1688").orElseThrow();
        // The target block spans z 10 to 11 and the player faces +Z, so the point lies on the near
        // face at z 10; y only has to fall within half a block of 66.5.
        assertEquals(10, point.m_20189_(), 1e-6);
        assertEquals(66.5, point.m_20186_(), 0.5);
        assertTrue(LaserPointEntity.find(l.level, around, "1689").isEmpty());

        l.tick(1);
        // Three ticks with the key down gave three points, and the tick after release added none.
        assertEquals(3, l.level.m_45976_(LaserPointEntity.class, around.m_82400_(10)).size()); // one a tick the key was held
        // Waiting DWELL_TICKS plus a margin of 3 must remove the coded point.
        l.tick(LaserPointEntity.DWELL_TICKS + 3);
        assertTrue(LaserPointEntity.find(l.level, around, "1688").isEmpty());
    }

    @Test
    void uncodedPointsAreFoundOnlyWithinTheFieldOfView() {
        Launcher l = Launcher.start();
        l.level.m_46597_(new BlockPos(10, 65, 10), Blocks.f_50069_.m_49966_());
        // With null as the last argument the point is uncoded; it is shot from (10.5, 65.5, 0.5)
        // along +Z toward the block at (10, 65, 10).
        LaserPointEntity.shoot(l.level, new Vec3(10.5, 65.5, 0.5), new Vec3(0, 0, 1), null);
        l.tick(2);
        Vec3 origin = new Vec3(0.5, 65.5, 0.5);
        // Seen from (0.5, 65.5, 0.5), the point near (10.5, 65.5, 10) lies close to the normalized
        // diagonal (1, 0, 1), so it is found; along +Z it lies about 45 degrees off the axis, so
        // it is not. The last two arguments are 32 and 5 both times.
        assertTrue(LaserPointEntity.findUncoded(l.level, origin, new Vec3(1, 0, 1).m_82541_(), 32, 5).isPresent());
        assertTrue(LaserPointEntity.findUncoded(l.level, origin, new Vec3(0, 0, 1), 32, 5).isEmpty());
    }
}
