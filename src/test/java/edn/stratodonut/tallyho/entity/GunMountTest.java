/*
 * Places a gun mount and a tripod from their items, then checks where each lands, how riding it
 * clamps the aim, and what else follows from placing or riding it. The helper place sets up the
 * floor, the player's spot and the item use, then returns the first entity of the requested type
 * near the floor. rideAndAimPastLimits then seats the player and steers past the limits and back
 * inside them. Both tests call these two helpers, so the helpers' assertions hold for both mount
 * types.
 */
package edn.stratodonut.tallyho.entity;

import static org.junit.jupiter.api.Assertions.*;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;

class GunMountTest {
    /**
     * One floor block shared by the helpers and the assertions; a placed mount is expected one
     * block above it.
     */
    static final BlockPos FLOOR = new BlockPos(0, 64, 0);

    // places from the item held in the main hand onto the top of FLOOR, looking south (+Z)
    static <T extends GunMountEntity> T place(Launcher l, ItemStack stack, Class<T> type) {
        l.level.m_46597_(FLOOR, Blocks.f_50069_.m_49966_());
        l.player.m_7678_(0.5, 65, -3, 0, 0);
        l.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(l.player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.4, 65, 0.3), Direction.UP, FLOOR, false)));
        // One tick lets the placed entity appear before the search; get(0) throws if no entity of
        // the type lies within 3 blocks of the floor.
        l.tick(1);
        return l.level.m_45976_(type, new AABB(FLOOR).m_82400_(3)).get(0);
    }

    // the rider looks past the limits; the mount (and the rider's view) stop at them
    static void rideAndAimPastLimits(Launcher l, GunMountEntity mount) {
        // The hand is cleared before the interaction, and the assertion that follows requires the
        // player to report this mount as the thing it is on.
        l.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        mount.m_6096_(l.player, InteractionHand.MAIN_HAND);
        assertSame(mount, l.player.m_20202_());
        // A request for base yaw + 150 and pitch -80 comes back as base + 60 and -45, so yaw stops
        // 60 degrees from the base yaw and pitch stops at -45; the rider's yaw must equal the
        // mount's clamped yaw.
        l.player.m_146922_(mount.getBaseYaw() + 150f);
        l.player.m_146926_(-80f);
        l.tick(1);
        assertEquals(mount.getBaseYaw() + 60f, mount.m_146908_(), 1e-3);
        assertEquals(-45f, mount.m_146909_(), 1e-3);
        assertEquals(mount.m_146908_(), l.player.m_146908_(), 1e-3);
        // Base - 20 lies within the 60-degree limit, so the mount takes it as requested.
        l.player.m_146922_(mount.getBaseYaw() - 20f);
        l.tick(1);
        assertEquals(mount.getBaseYaw() - 20f, mount.m_146908_(), 1e-3);
    }

    @Test
    void gunMountIsPlacedRiddenAimedAndStopsBlockBreaking() {
        Launcher l = Launcher.start();
        ItemStack stack = new ItemStack(AllItems.GUN_MOUNT_ITEM.get());
        GunMountEntity mount = place(l, stack, GunMountEntity.class);
        // Placing uses up the gun mount item, so the stack of one drops to zero.
        assertEquals(0, stack.m_41613_());
        assertEquals(new Vec3(0.5, 65, 0.5), mount.m_20182_());
        // The player faces south, so the base yaw must equal that of Direction.SOUTH.
        assertEquals(Direction.SOUTH.m_122435_(), mount.getBaseYaw());
        rideAndAimPastLimits(l, mount);

        // The player is still riding after the helper, and a break event for the floor posted now
        // must come back cancelled.
        BlockEvent.BreakEvent ev = new BlockEvent.BreakEvent(l.level, FLOOR, l.level.m_8055_(FLOOR), l.player);
        MinecraftForge.EVENT_BUS.post(ev);
        assertTrue(ev.isCanceled());
    }

    @Test
    void tripodIsSeatedAndAimed() {
        Launcher l = Launcher.start();
        // This flag is set before the tripod is placed, and the tripod's stack of one stays at one
        // below, unlike the gun mount's.
        l.player.m_150110_().f_35937_ = true;
        ItemStack stack = new ItemStack(AllItems.TRIPOD_ITEM.get());
        TripodEntity tripod = place(l, stack, TripodEntity.class);
        assertEquals(1, stack.m_41613_());
        // The tripod reports a FlexibleSeatEntity as the thing it is on, and it sits one block
        // above the floor.
        assertInstanceOf(FlexibleSeatEntity.class, tripod.m_20202_());
        assertEquals(FLOOR.m_7494_(), tripod.m_20183_());
        // the client's copy has the base yaw its renderer turns the legs by
        GunMountEntity onClient = (GunMountEntity) l.client.f_91073_.m_6815_(tripod.m_19879_());
        assertEquals(tripod.getBaseYaw(), onClient.getBaseYaw());
        rideAndAimPastLimits(l, tripod);
    }
}
