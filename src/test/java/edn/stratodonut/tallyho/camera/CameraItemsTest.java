/*
 * Drives each camera and gun item through the steps a player takes: hold it, use it on a block
 * face, check the spawned entity and its seat, interact or use again to start viewing, then press
 * attack. The static helpers are also used by StationTest through a static import, so changing
 * their signatures affects that file too. Each test starts a fresh launcher, and the ticks between
 * steps give spawned entities time to reach the client before viewing starts. Entity lookups
 * search a fixed box around the origin, so anything a test places or fires must stay inside it.
 */
package edn.stratodonut.tallyho.camera;

import static org.junit.jupiter.api.Assertions.*;

import com.tterrag.registrate.util.entry.ItemEntry;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.CoaxMachineGunEntity;
import edn.stratodonut.tallyho.camera.entity.HeliChinTurretEntity;
import edn.stratodonut.tallyho.camera.entity.HullMachineGunEntity;
import edn.stratodonut.tallyho.camera.entity.ILaserDesignator;
import edn.stratodonut.tallyho.camera.entity.PeriscopeEntity;
import edn.stratodonut.tallyho.entity.LaserPointEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;

import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;

// the coax and hull MGs, the periscopes, the remote camera and the turret camera, each started from its item as a player does it
class CameraItemsTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /**
     * Puts a new stack of the item in the main hand and returns that same stack, so callers can
     * later check whether placing used it up or wrote a tag into it.
     */
    static ItemStack hold(Launcher l, ItemEntry<?> item) {
        ItemStack s = item.asStack();
        l.player.m_21008_(HAND, s);
        return s;
    }

    /**
     * Calls the held item's use-on-block path directly, with a hit at the given point and face and
     * the inside flag false.
     */
    static InteractionResult useOn(Launcher l, BlockPos pos, Direction face, Vec3 at) {
        return l.player.m_21120_(HAND).m_41720_().m_6225_(new UseOnContext(l.player, HAND, new BlockHitResult(at, face, pos, false)));
    }

    /**
     * Calls the held item's plain use path, with no block, and returns only the result taken from
     * the holder.
     */
    static InteractionResult use(Launcher l) {
        return l.player.m_21120_(HAND).m_41720_().m_7203_(l.level, l.player, HAND).m_19089_();
    }

    /**
     * Searches x and z from -500 to 500 and y from -100 to 400; entities outside that box are not
     * found.
     */
    static <T extends Entity> List<T> all(Launcher l, Class<T> c) {
        return l.level.m_45976_(c, new AABB(-500, -100, -500, 500, 400, 500));
    }

    /**
     * Fails unless exactly one entity of the class is in the box, so a second spawn or a round
     * left over from an earlier step breaks the test.
     */
    static <T extends Entity> T only(Launcher l, Class<T> c) {
        List<T> list = all(l, c);
        assertEquals(1, list.size());
        return list.get(0);
    }

    // the attack key held for one tick, as the viewing player shoots
    static void attack(Launcher l) {
        l.client.f_91066_.f_92096_.m_7249_(true);
        l.tick(1);
        l.client.f_91066_.f_92096_.m_7249_(false);
    }

    /**
     * Reads the newest message the player received; with no messages the index is -1 and get
     * throws.
     */
    static String lastMessage(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }

    // a barrel of two blocks along +x; the gun goes in through its west face and fires out of its far end
    HullMachineGunEntity placeThroughBarrel(Launcher l, ItemEntry<?> item, Class<? extends HullMachineGunEntity> c) {
        BlockPos b = new BlockPos(0, 70, 0);
        l.level.m_46597_(b, Blocks.f_50069_.m_49966_());
        l.level.m_46597_(b.m_121945_(Direction.EAST), Blocks.f_50069_.m_49966_());
        ItemStack stack = hold(l, item);
        // The hit is on the west face of the first barrel block at x 0. SUCCESS together with an
        // empty stack shows the item was used up.
        assertEquals(InteractionResult.SUCCESS, useOn(l, b, Direction.WEST, new Vec3(0, 70.5, 0.5)));
        assertTrue(stack.m_41619_());
        HullMachineGunEntity mg = only(l, c);
        // The base yaw of 270 comes from entering through the west face while the barrel runs
        // toward +x.
        assertEquals(270, mg.getBaseYaw());
        l.tick(30); // placed guns stay
        // The interaction answers CONSUME, and one tick later the player's m_8954_ is the gun,
        // which attack needs.
        assertEquals(InteractionResult.CONSUME, mg.m_6096_(l.player, HAND));
        l.tick(1);
        assertSame(mg, l.player.m_8954_());
        attack(l);
        AbstractAutocannonProjectile round = only(l, AbstractAutocannonProjectile.class);
        Vec3 muzzle = mg.m_146892_().m_82549_(mg.m_20154_().m_82490_(4)); // 2 + the barrel's 2 blocks
        assertEquals(0, round.m_20182_().m_82554_(muzzle), 1e-6);
        // A positive x component shows the round heads toward +x, out of the far end of the
        // barrel.
        assertTrue(round.m_20184_().f_82479_ > 0);
        return mg;
    }

    @Test
    void coaxMachineGun() {
        Launcher l = Launcher.start();
        HullMachineGunEntity mg = placeThroughBarrel(l, AllItems.COAX_MG_ITEM, CoaxMachineGunEntity.class);
        // The hull gun's seat is at x 0.5; the coax seat is one block west, at -0.5, in front of
        // the west face.
        assertEquals(new Vec3(-0.5, 70.5, 0.5), mg.m_20202_().m_20182_()); // beside the barrel
        // The first round was fired inside placeThroughBarrel one tick earlier, so this press is
        // held back and the count stays at one; after two more ticks a second press adds a round.
        attack(l); // the cooldown holds the next round back
        assertEquals(1, all(l, AbstractAutocannonProjectile.class).size());
        l.tick(2);
        attack(l);
        assertEquals(2, all(l, AbstractAutocannonProjectile.class).size());
    }

    @Test
    void coaxKeepsItsBarrelThroughSaveAndLoad() {
        // The tag comes from a gun spawned in a separate launcher with yaw 90 and a last argument
        // of 6. Loading it into a new entity in a second launcher shows the tag alone restores
        // both values.
        CompoundTag tag = CoaxMachineGunEntity.spawn(Launcher.start().level, new BlockPos(0, 70, 0), 90, 6).m_20240_(new CompoundTag());
        Launcher l = Launcher.start();
        CoaxMachineGunEntity mg = AllEntities.COAX_MACHINE_GUN_ENTITY.create(l.level);
        mg.m_20258_(tag);
        l.level.m_7967_(mg);
        l.tick(1);
        assertEquals(InteractionResult.CONSUME, mg.m_6096_(l.player, HAND));
        l.tick(1);
        attack(l);
        // The muzzle is scaled by 6 here, matching the spawn argument, where the placed two-block
        // barrel gave 4. A muzzle x below -5 shows the loaded gun faces -x.
        Vec3 muzzle = mg.m_146892_().m_82549_(mg.m_20154_().m_82490_(6));
        assertEquals(0, only(l, AbstractAutocannonProjectile.class).m_20182_().m_82554_(muzzle), 1e-6);
        assertTrue(muzzle.f_82479_ < -5);
    }

    @Test
    void coaxOnSolidGroundStopsWalkingItsBarrel() {
        Launcher l = Launcher.start();
        for (int x = 0; x < 40; x++)
            l.level.m_46597_(new BlockPos(x, 70, 0), Blocks.f_50069_.m_49966_());
        hold(l, AllItems.COAX_MG_ITEM);
        useOn(l, new BlockPos(0, 70, 0), Direction.WEST, new Vec3(0, 70.5, 0.5));
        // The row is forty blocks long along +x, but the saved "offset" stops at 32 rather than
        // growing with the row.
        assertEquals(32, only(l, CoaxMachineGunEntity.class).m_20240_(new CompoundTag()).m_128451_("offset"));
    }

    @Test
    void hullMachineGun() {
        Launcher l = Launcher.start();
        HullMachineGunEntity mg = placeThroughBarrel(l, AllItems.HULL_MG_ITEM, HullMachineGunEntity.class);
        // The hull gun is not the coax subclass, which is why its seat sits in a different place.
        assertFalse(mg instanceof CoaxMachineGunEntity);
        assertEquals(new Vec3(0.5, 70.5, 0.5), mg.m_20202_().m_20182_()); // in the hull block itself
    }

    @Test
    void periscopes() {
        Launcher l = Launcher.start();
        ServerPlayer p = l.player;
        BlockPos roof = new BlockPos(3, 70, 0);
        l.level.m_46597_(roof, Blocks.f_50069_.m_49966_());
        l.level.m_46597_(roof.m_7494_(), Blocks.f_50069_.m_49966_());
        ItemStack stack = hold(l, AllItems.PERISCOPE_ARC_ITEM);
        // With the block above the roof filled, placing answers CONSUME, sends the blocked
        // message, leaves the stack at one and spawns no periscope. Clearing only that block turns
        // the same use into SUCCESS.
        assertEquals(InteractionResult.CONSUME, useOn(l, roof, Direction.UP, new Vec3(3.5, 71, 0.5)));
        assertEquals("Cannot place periscope here, Position is blocked!", lastMessage(p));
        assertEquals(1, stack.m_41613_());
        assertTrue(all(l, PeriscopeEntity.class).isEmpty());

        l.level.m_7471_(roof.m_7494_(), false);
        assertEquals(InteractionResult.SUCCESS, useOn(l, roof, Direction.UP, new Vec3(3.5, 71, 0.5)));
        PeriscopeEntity arc = only(l, PeriscopeEntity.class);
        assertEquals(71, arc.m_20202_().m_20186_(), 1e-6); // on the roof
        hold(l, AllItems.PERISCOPE_360_ITEM);
        // The 360 periscope goes on the upward face at the origin, at y 64, so the two periscopes
        // are apart.
        useOn(l, new BlockPos(0, 63, 0), Direction.UP, new Vec3(0.5, 64, 0.5));
        l.tick(2);
        for (PeriscopeEntity e : all(l, PeriscopeEntity.class)) { // the client tells them apart by their synced limits
            CameraEntity2 c = (CameraEntity2) l.client.f_91073_.m_6815_(e.m_19879_());
            // Only the arc periscope's synced Y limit is at most 120, so the 360 one must report
            // more than 120. Both show the PERISCOPE overlay.
            assertEquals(e == arc, c.getRotationLimit().Y() <= 120);
            assertEquals(CameraEntity2.PostFXType.PERISCOPE, c.getOverlayType());
        }

        assertEquals(InteractionResult.CONSUME, arc.m_6096_(p, HAND));
        l.tick(1);
        assertSame(arc, p.m_8954_());
        // CameraClientHandler reports the same entity id as the server, which shows the mount
        // reached the client.
        assertEquals(arc.m_19879_(), CameraClientHandler.getPlayerMountedOnCamera().m_19879_());
        l.tick(40);
        assertFalse(arc.m_213877_()); // placed periscopes stay
    }

    @Test
    void turretCamera() {
        Launcher l = Launcher.start();
        ServerPlayer p = l.player;
        ItemStack stack = hold(l, AllItems.TURRET_CAMERA_ITEM);
        BlockPos ceiling = new BlockPos(0, 80, 0);
        // The turret goes on the lower face of the block at y 80, and placing writes the turret's
        // UUID into the stack's "SelectedRemote" tag.
        assertEquals(InteractionResult.SUCCESS, useOn(l, ceiling, Direction.DOWN, new Vec3(0.3, 80, 0.9)));
        HeliChinTurretEntity turret = only(l, HeliChinTurretEntity.class);
        assertEquals(turret.m_20148_(), stack.m_41783_().m_128342_("SelectedRemote"));
        // Worked example: a hit x of 0.3 is nearer 0.5 than 0, and a z of 0.9 is nearer 1 than
        // 0.5, giving x 0.5 and z 1; y is one below the face at 80.
        assertEquals(new Vec3(0.5, 79, 1), turret.m_20202_().m_20182_()); // snapped to the half block, hanging below
        assertEquals(turret.m_20202_().m_20182_(), turret.m_20182_()); // added where it sits
        l.tick(2);

        // With the stack already bound, using it on the ceiling again opens the view instead of
        // placing a second turret, so only still finds one turret afterwards.
        assertEquals(InteractionResult.SUCCESS, useOn(l, ceiling, Direction.DOWN, Vec3.f_82478_)); // bound: views it
        l.tick(1);
        assertSame(turret, p.m_8954_());
        attack(l);
        assertEquals(1, all(l, AbstractAutocannonProjectile.class).size());

        KeyBinds.KEY_DESIGNATE.m_7249_(true); // its sight lases, coded with the viewer's name
        l.tick(1);
        KeyBinds.KEY_DESIGNATE.m_7249_(false);
        // The designator state is read from the client's m_91288_ cast to ILaserDesignator, one
        // tick after the key is released.
        assertTrue(((ILaserDesignator) l.client.m_91288_()).isDesignatorActive());
        l.tick(1);
        LaserPointEntity spot = only(l, LaserPointEntity.class);
        // The spot's code must match "Dev". Its normalised m_20184_ and the turret's m_20154_ have
        // a dot product above 0.999, which is within about 2.6 degrees.
        assertTrue(spot.match("Dev"));
        assertTrue(spot.m_20184_().m_82541_().m_82526_(turret.m_20154_()) > 0.999);
    }

    @Test
    void remoteCamera() {
        Launcher l = Launcher.start();
        ServerPlayer p = l.player;
        ItemStack stack = hold(l, AllItems.REMOTE_CAMERA_ITEM);
        BlockPos wall = new BlockPos(0, 70, 5);
        useOn(l, wall, Direction.NORTH, new Vec3(0.5, 70.5, 5));
        // The bound camera is found on the server by the UUID stored under "SelectedRemote", not
        // by a box search.
        CameraEntity2 cam = (CameraEntity2) l.level.m_8791_(stack.m_41783_().m_128342_("SelectedRemote"));
        // Worked example: the hit is on the north face of the wall block at z 5, so the seat sits
        // half a block out, at z 4.5, centred at x 0.5 and y 70.5.
        assertEquals(new Vec3(0.5, 70.5, 4.5), cam.m_20202_().m_20182_());
        l.tick(2);
        assertEquals(InteractionResult.SUCCESS, use(l));
        l.tick(1);
        assertSame(cam, p.m_8954_());
        // Chunk tickets are held only while the camera is viewed. The set is non-empty here and
        // empty again after sneaking out.
        assertFalse(l.level.m_7726_().tickets.isEmpty()); // its chunks are held while viewed

        p.m_20260_(true); // sneaking leaves the camera, and sneak-use clears the binding
        l.tick(1);
        assertSame(p, p.m_8954_());
        assertTrue(l.level.m_7726_().tickets.isEmpty());
        assertEquals(InteractionResult.SUCCESS, use(l));
        // Sneak-use removes the "SelectedRemote" key entirely, so the next use on the wall binds a
        // new camera.
        assertFalse(stack.m_41784_().m_128403_("SelectedRemote"));
        p.m_20260_(false);

        useOn(l, wall, Direction.NORTH, new Vec3(0.5, 70.5, 5));
        CameraEntity2 second = (CameraEntity2) l.level.m_8791_(stack.m_41783_().m_128342_("SelectedRemote"));
        // The second camera is removed and a tick lets the removal settle. Using the stack then
        // fails with the message, and the player's m_8954_ stays the player.
        second.m_146870_();
        l.tick(1);
        assertEquals(InteractionResult.FAIL, use(l));
        assertEquals("No connection to camera!", lastMessage(p));
        assertSame(p, p.m_8954_());
    }
}
