/*
 * Checks a player viewing a camera: the view entity on client and server, the field of view, how
 * mouse turns are clamped by rotation limits, leaving the view, and how a camera and its seat
 * behave when saved, loaded or removed. Turns are made by changing the client player's yaw and
 * ticking, and the viewed camera takes the turn. One test puts the camera on a ship to show that
 * the limits follow the ship's rotation. The last test shows that attack, while viewing a remote
 * station, fires.
 */
package edn.stratodonut.tallyho.camera;

import static org.junit.jupiter.api.Assertions.*;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;
import edn.stratodonut.tallyho.camera.entity.RemoteCameraEntity;
import edn.stratodonut.tallyho.camera.entity.RemoteStationEntity;
import edn.stratodonut.tallyho.camera.item.RemoteCameraItem;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.valkyrienskies.core.impl.game.ships.ShipObject;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;

class CameraViewingTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    // the mouse turns the local player by this many degrees; the camera being viewed takes the turn
    static void mouse(Launcher l, float yaw) {
        LocalPlayer lp = l.client.f_91074_;
        lp.m_146922_(lp.m_146908_() + yaw);
        l.tick(1);
    }

    @Test
    void viewTurnWithinLimitsAndLeave() {
        Launcher l = Launcher.start();
        ServerPlayer p = l.player;
        ItemStack stack = new ItemStack(AllItems.REMOTE_CAMERA_ITEM.get());
        p.m_21008_(HAND, stack);
        RemoteCameraItem item = (RemoteCameraItem) stack.m_41720_();
        BlockPos floor = new BlockPos(4, 63, 0);
        item.m_6225_(new UseOnContext(p, HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false)));
        CameraEntity2 cam = (CameraEntity2) l.level.m_8791_(stack.m_41783_().m_128342_("SelectedRemote"));
        l.tick(2);
        // The body's position is kept so the test can show that turning the camera never moves the
        // player.
        Vec3 body = p.m_20182_();

        assertTrue(item.m_7203_(l.level, p, HAND).m_19089_().m_19077_());
        l.tick(2);
        assertSame(cam, p.m_8954_());
        Entity clientCam = l.client.m_91288_();
        assertEquals(cam.m_19879_(), clientCam.m_19879_());
        assertTrue(CameraClientHandler.isPlayerMountedOnCamera());
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(70);
        MinecraftForge.EVENT_BUS.post(fov);
        assertEquals(50, fov.getFOV()); // the remote camera's

        // Worked trace with base yaw 0 and limits of 70: +200 clamps to 70, -100 from 70 gives
        // -30, and -300 from -30 clamps to -70. The camera keeps only the clamped yaw, so the
        // overshoot is dropped, not stored.
        mouse(l, 200); // far past the 70 degree limit
        assertEquals(70, cam.m_146908_(), 0.01);
        assertEquals(70, clientCam.m_146908_(), 0.01);
        // The client player's yaw reads 0 after the turn, so the mouse input goes to the camera
        // and not to the player's own view.
        assertEquals(0, l.client.f_91074_.m_146908_(), 0.01);
        mouse(l, -100);
        assertEquals(-30, cam.m_146908_(), 0.01);
        mouse(l, -300);
        assertEquals(-70, cam.m_146908_(), 0.01);
        assertEquals(body, p.m_20182_());

        p.m_20260_(true);
        l.tick(1);
        assertSame(p, p.m_8954_());
        // After leaving, the client's m_91288_ is the local player again.
        assertSame(l.client.f_91074_, l.client.m_91288_());
        p.m_20260_(false);

        // the camera gone: viewing stops, the seat goes away
        assertTrue(item.m_7203_(l.level, p, HAND).m_19089_().m_19077_());
        Entity seat = cam.m_20202_();
        // Removing the viewed camera ends the view within one tick and removes its seat too. Using
        // the item afterwards fails.
        cam.m_146870_();
        l.tick(1);
        assertSame(p, p.m_8954_());
        assertTrue(seat.m_213877_());
        assertFalse(item.m_7203_(l.level, p, HAND).m_19089_().m_19077_());
    }

    @Test
    void cameraAndSeatSurviveSaveAndLoad() {
        Launcher l = Launcher.start();
        RemoteCameraEntity cam = RemoteCameraEntity.spawn(l.level, new BlockPos(0, 70, 0), 90);
        l.tick(2);
        // Both tags are taken after two ticks, once the camera sits on its seat, and are then
        // loaded into a fresh launcher.
        CompoundTag camTag = cam.m_20240_(new CompoundTag()), seatTag = cam.m_20202_().m_20240_(new CompoundTag());

        Launcher l2 = Launcher.start();
        FlexibleSeatEntity seat = AllEntities.CAMERA_SEAT_ENTITY.create(l2.level);
        seat.m_20258_(seatTag);
        RemoteCameraEntity loaded = AllEntities.REMOTE_CAMERA.create(l2.level);
        loaded.m_20258_(camTag);
        l2.level.m_7967_(seat);
        l2.level.m_7967_(loaded);
        // Both entities are added to the level before the camera is put back on the seat by hand.
        loaded.m_7998_(seat, true);
        l2.tick(5);

        assertFalse(seat.m_213877_());
        assertSame(seat, loaded.m_20202_());
        assertEquals(cam.m_20148_(), loaded.m_20148_());
        assertEquals(new Vec3(0.5, 70.5, 0.5), loaded.m_20182_());
        // The client copy is checked as well, so base yaw, limits and overlay must be synced, not
        // only saved.
        CameraEntity2 client = (CameraEntity2) l2.client.f_91073_.m_6815_(loaded.m_19879_());
        for (CameraEntity2 c : new CameraEntity2[]{loaded, client}) {
            assertEquals(90, c.getBaseYaw());
            assertEquals(new AngleLimits(70, 70, 70), c.getRotationLimit());
            assertEquals(CameraEntity2.PostFXType.CAMERA, c.getOverlayType());
        }

        assertTrue(loaded.startViewing(l2.player));
        l2.tick(1);
        mouse(l2, 120);
        // Worked example: base yaw 90 plus the turn of 120 gives 210, which is clamped to 90 + 70
        // = 160.
        assertEquals(160, loaded.m_146908_(), 0.01);
    }

    @Test
    void limitsTurnWithTheShip() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(2, 70, 2);
        ShipObject ship = new ShipObject(1, "boat");
        ship.rotation.rotateY(Math.toRadians(90)); // the ship's south (yaw 0) faces world yaw -90
        ship.blocks.add(pos);
        VSGameUtilsKt.addShip(l.level, ship);
        VSGameUtilsKt.addShip(l.client.f_91073_, ship);
        RemoteCameraEntity cam = RemoteCameraEntity.spawn(l.level, pos, 0);
        l.tick(1);
        assertTrue(cam.startViewing(l.player));
        l.tick(1);
        mouse(l, 1); // it faced world yaw 0, ship yaw 90: the first turn brings it to the limit
        // Worked example: ship yaw 0 lies at world yaw -90, so the 70-degree limits span world
        // -160 to -20. World yaw 0 lies past -20, so the first turn clamps to -20, +200 stays
        // there, and -300 reaches -160. Values are wrapped with Mth.m_14177_ before comparing.
        assertEquals(-20, Mth.m_14177_(cam.m_146908_()), 0.01);
        mouse(l, 200);
        assertEquals(-20, Mth.m_14177_(cam.m_146908_()), 0.01);
        mouse(l, -300);
        assertEquals(-160, Mth.m_14177_(cam.m_146908_()), 0.01);
    }

    @Test
    void attackWhileViewingATurretShoots() {
        Launcher l = Launcher.start();
        RemoteStationEntity station = RemoteStationEntity.spawn(l.level, new Vec3(0.5, 70, 0.5), 0);
        l.tick(1);
        assertTrue(station.startViewing(l.player));
        l.client.f_91066_.f_92096_.m_7249_(true);
        l.tick(1);
        l.client.f_91066_.f_92096_.m_7249_(false);
        // Three more ticks let the round appear; the search reaches 800 around the station's box.
        l.tick(3);
        assertEquals(1, l.level.m_45976_(AbstractAutocannonProjectile.class, station.m_20191_().m_82400_(800)).size()); // one tick held: one round
    }
}
