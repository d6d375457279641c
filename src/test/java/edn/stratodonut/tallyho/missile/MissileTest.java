/*
 * Exercises mounted missiles from the rail to detonation. mount seats a missile of a given id on a
 * rail, and pulse places the block below that launches it. The tests cover thrust along the look
 * direction, steering toward a scope's line of sight, and detonation on damage, on a block hit or
 * at expiry. They also cover dispersion when fired straight up, taking on a ship's velocity, an
 * unknown id that stays inert, and saving and loading by id.
 */
package edn.stratodonut.tallyho.missile;

import static org.junit.jupiter.api.Assertions.*;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.CannonScopeEntity;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.valkyrienskies.core.impl.game.ships.ShipObject;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

class MissileTest {
    // a missile of the given id on a rail (seat) at pos, looking south (+Z); a redstone block below it launches it
    static MountedMissileEntity mount(Launcher l, String id, BlockPos pos) {
        MountedMissileEntity m = new MountedMissileEntity(AllEntities.MISSILE_ENTITY.get(), l.level, id, AllItems.BEARING_JACK.get());
        l.level.m_7967_(m);
        FlexibleSeatEntity.sitDown(l.level, pos, m);
        // Two ticks let the missile and its seat settle before a test sends a pulse.
        l.tick(2);
        return m;
    }

    static void pulse(Launcher l, BlockPos pos) {
        // The block goes at pos minus one, so mount and pulse can take the same rail position.
        l.level.m_46597_(pos.m_7495_(), Blocks.f_50330_.m_49966_());
        l.tick(1);
    }

    @Test
    void redstoneLaunchesARocketThatSpeedsUpAlongItsLookAndDetonatesOnABlock() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(0, 65, 0), wall = new BlockPos(0, 65, 12);
        l.level.m_46597_(wall, Blocks.f_50069_.m_49966_());
        MountedMissileEntity m = mount(l, "atgm", pos);
        // Five idle ticks must leave the missile mounted, so only the pulse launches it.
        l.tick(5);
        assertTrue(m.m_20159_());
        pulse(l, pos);
        assertFalse(m.m_20159_());
        double launchSpeed = m.m_20184_().m_82553_();
        l.tick(2);
        Vec3 v = m.m_20184_();
        // Two ticks of thrust must add more than 0.4 to the launch speed, and the normalized z
        // part above 0.99 keeps the flight south along the look.
        assertTrue(v.m_82553_() > launchSpeed + 0.4, launchSpeed + " -> " + v);
        assertTrue(v.m_82541_().f_82481_ > 0.99, v.toString());

        // The wall is 12 blocks south; after 15 more ticks the missile must be removed and the
        // wall's block state must pass the check below.
        l.tick(15);
        assertTrue(m.m_213877_());
        assertTrue(l.level.m_8055_(wall).m_60795_());
    }

    @Test
    void saclosTurnsTowardTheCamerasLineOfSight() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(4, 65, 0);
        CannonScopeEntity scope = new CannonScopeEntity(AllEntities.CANNON_SCOPE_ENTITY.get(), l.level);
        // The scope's own offset is subtracted so that its sight line sits at y 65.5, the height
        // the missile is checked against later.
        scope.m_7678_(0.5, 65.5 - scope.m_20192_(), 0.5, 0, 0);
        l.level.m_7967_(scope);
        MountedMissileEntity m = mount(l, "atgm", pos);
        pulse(l, pos);
        // The missile starts at x 4.5; after 25 ticks it must be more than 20 blocks south and
        // within 1.5 of x 0.5 and y 65.5, so it has steered about 4 blocks across onto the scope's
        // line.
        l.tick(25);
        assertFalse(m.m_213877_());
        assertTrue(m.m_20189_() > 20);
        assertTrue(Math.abs(m.m_20185_() - 0.5) < 1.5, m.m_20182_().toString());
        assertTrue(Math.abs(m.m_20186_() - 65.5) < 1.5, m.m_20182_().toString());
    }

    @Test
    void aLaunchedMissileShotPastItsHealthDetonates() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(0, 65, 0);
        MountedMissileEntity m = mount(l, "atgm", pos);
        pulse(l, pos);
        l.tick(6);
        // Six ticks into flight, damage of 5 returns false; 30 returns true and the missile is
        // removed.
        assertFalse(m.m_6469_(new DamageSource("bullet"), 5));
        assertTrue(m.m_6469_(new DamageSource("bullet"), 30));
        assertTrue(m.m_213877_());
    }

    @Test
    void aRocketThatHitsNothingDetonatesAtExpiry() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(0, 65, 0);
        MountedMissileEntity m = mount(l, "atgm", pos);
        pulse(l, pos);
        // It must survive 1195 ticks after the pulse and be gone within 10 more, which puts its
        // expiry inside that window.
        l.tick(1195);
        assertFalse(m.m_213877_());
        l.tick(10);
        assertTrue(m.m_213877_());
    }

    @Test
    void aRocketFiredStraightUpIsDispersed() {
        Launcher l = Launcher.start();
        MountedMissileEntity m = mount(l, "artillery_rocket", new BlockPos(0, 65, 0));
        // The missile is pitched to -90 and launched directly, without a pulse.
        m.m_146926_(-90);
        m.launch();
        l.tick(3);
        Vec3 v = m.m_20184_();
        // The horizontal part must exceed 1e-5 of the vertical part, so a straight-up launch does
        // not stay exactly vertical.
        assertTrue(Math.hypot(v.f_82479_, v.f_82481_) > 1e-5 * v.f_82480_, v.toString());
    }

    @Test
    void aRocketLaunchedFromAMovingShipKeepsTheShipsVelocity() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(0, 65, 0);
        ShipObject ship = new ShipObject(3, "boat");
        ship.blocks.add(pos);
        // The ship's x velocity of 20 must show up as exactly 1.0 on the missile right after the
        // pulse, with z near 0.25 from its own launch south.
        ship.velocity.set(20, 0, 0);
        VSGameUtilsKt.addShip(l.level, ship);
        MountedMissileEntity m = mount(l, "atgm", pos);
        pulse(l, pos);
        assertEquals(1.0, m.m_20184_().f_82479_, 1e-6);
        assertEquals(0.25, m.m_20184_().f_82481_, 1e-2);
    }

    @Test
    void unknownIdLeavesTheMissileInertAndSavable() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(0, 80, 0), ground = new BlockPos(0, 70, 0);
        l.level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        MountedMissileEntity m = mount(l, "no_such_missile", pos);
        // An unknown id leaves getMissileId null; after a pulse and 1300 ticks, more than the
        // expiry window above, the missile remains and the block ten below it is untouched.
        assertNull(m.getMissileId());
        pulse(l, pos);
        l.tick(1300);
        assertFalse(m.m_213877_());
        assertFalse(l.level.m_8055_(ground).m_60795_());
    }

    @Test
    void aSavedMissileLoadsBackByItsId() {
        Launcher l = Launcher.start();
        MountedMissileEntity m = new MountedMissileEntity(AllEntities.MISSILE_ENTITY.get(), l.level, "artillery_rocket", AllItems.BEARING_JACK.get());
        CompoundTag tag = new CompoundTag();
        // The tag is loaded into a fresh entity made without an id; the stored id must rebuild a
        // RocketMotorNoLift as a new motor object, not the saved entity's.
        m.m_20240_(tag);
        MountedMissileEntity loaded = new MountedMissileEntity(AllEntities.MISSILE_ENTITY.get(), l.level);
        loaded.m_20258_(tag);
        assertEquals("artillery_rocket", loaded.getMissileId());
        assertInstanceOf(edn.stratodonut.tallyho.missile.motor.RocketMotorNoLift.class, loaded.getMotor());
        assertNotSame(m.getMotor(), loaded.getMotor());
    }
}
