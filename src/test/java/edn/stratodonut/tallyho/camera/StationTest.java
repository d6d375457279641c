/*
 * Exercises the remote weapon station and the targeting pod through the helpers of
 * CameraItemsTest: placing, viewing, firing and reloading the station's belt, syncing its
 * stabiliser, and the pod's designating, overlay and search modes. Keys go through press, which
 * posts a key input event while the mapping is down so client handlers see the press. Both tests
 * end by sending packets from a player who has stopped viewing, then checking that the server
 * state did not change.
 */
package edn.stratodonut.tallyho.camera;

import static edn.stratodonut.tallyho.camera.CameraItemsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.RemoteStationEntity;
import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;
import edn.stratodonut.tallyho.entity.LaserPointEntity;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.StabiliserSyncPacket;
import edn.stratodonut.tallyho.network.TGPChangeModePacket;
import edn.stratodonut.tallyho.network.TGPLazeTogglePacket;

import java.lang.reflect.Field;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.valkyrienskies.core.impl.game.ships.ShipObject;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;

// the remote weapon station and the targeting pod
class StationTest {

    /**
     * No getter is used; the belt count is read by saving the station to a new tag and taking its
     * "belt" value.
     */
    static int belt(RemoteStationEntity st) {
        return st.m_20240_(new CompoundTag()).m_128451_("belt");
    }

    /**
     * Each call adds to the local player's yaw and ticks once, so turns accumulate.
     */
    static void mouse(Launcher l, float yaw) {
        l.client.f_91074_.m_146922_(l.client.f_91074_.m_146908_() + yaw);
        l.tick(1);
    }

    /**
     * The mapping is down only while the event is posted and is released before the tick, so
     * handlers must act on the event and not on a key held during the tick.
     */
    static void press(Launcher l, KeyMapping key) {
        key.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(0, InputConstants.PRESS));
        key.m_7249_(false);
        l.tick(1);
    }

    @Test
    void remoteWeaponStation() throws Exception {
        Launcher l = Launcher.start();
        ServerPlayer p = l.player;
        BlockPos floor = new BlockPos(0, 70, 0);
        l.level.m_46597_(floor, Blocks.f_50069_.m_49966_());
        ItemStack stack = hold(l, AllItems.REMOTE_STATION_ITEM);
        assertEquals(InteractionResult.SUCCESS, useOn(l, floor, Direction.UP, new Vec3(0.2, 71, 0.7)));
        assertTrue(stack.m_41619_());
        RemoteStationEntity st = only(l, RemoteStationEntity.class);
        // Worked example: the hit at x 0.2 and z 0.7 snaps to the nearest half, x 0 and z 0.5, on
        // top of the floor at y 71.
        assertEquals(0, st.m_20202_().m_20182_().m_82554_(new Vec3(0, 71, 0.5)), 1e-6);
        assertEquals(st.m_20202_().m_20182_(), st.m_20182_()); // added where it sits
        assertEquals(400, belt(st));
        l.tick(2);

        assertEquals(InteractionResult.CONSUME, st.m_6096_(p, HAND)); // a loaded belt: interacting views it
        l.tick(1);
        assertSame(st, p.m_8954_());
        attack(l);
        AbstractAutocannonProjectile round = only(l, AbstractAutocannonProjectile.class);
        // The round starts above the height of the station's m_146892_.
        assertTrue(round.m_20186_() > st.m_146892_().f_82480_);
        // Called right after the first shot, inside the cooldown. The belt reads 399 afterwards,
        // so only the attacked round took from it.
        st.handleShoot(p); // within the cooldown
        assertEquals(399, belt(st));
        // Two ticks between calls clear the cooldown, so each of the 399 calls takes one from the
        // belt and the belt ends at exactly 0.
        for (int i = 0; i < 399; i++) {
            l.tick(2);
            st.handleShoot(p);
        }
        assertEquals(0, belt(st));
        l.tick(2);
        int rounds = all(l, AbstractAutocannonProjectile.class).size();
        st.handleShoot(p); // empty: only a click
        assertEquals(rounds, all(l, AbstractAutocannonProjectile.class).size());

        // the stabiliser: the viewer's turn reaches the server
        mouse(l, 30);
        // stab_vector is private, so it is read by reflection. After a 30-degree turn it must
        // equal the client camera's look, which shows the turn reached the server.
        Field f = RemoteStationEntity.class.getDeclaredField("stab_vector");
        f.setAccessible(true);
        Vec3 look = l.client.m_91288_().m_20154_();
        assertEquals(0, ((Vec3) f.get(st)).m_82554_(look), 1e-6);
        assertTrue(look.f_82479_ < -0.2);

        // With the player at y 60, below the station, interacting gives the refusal message.
        p.m_6034_(0, 60, 0.5); // below: refused
        st.m_6096_(p, HAND);
        assertEquals("Cannot reload the turret from here!", lastMessage(p));
        p.m_6034_(0, 74, 0.5);
        // From y 74 it takes 161 interactions to report 100%, yet the belt stays 0 until the next
        // tick, when it becomes 400.
        for (int i = 0; i < 161; i++)
            st.m_6096_(p, HAND);
        assertEquals("Reloading: 100%", lastMessage(p));
        assertEquals(0, belt(st));
        l.tick(1);
        assertEquals(400, belt(st));

        st.stopViewing(p); // a player not viewing it can't turn its stabiliser
        // The packet carries a straight-down vector. The sender is no longer viewing, so
        // stab_vector keeps the earlier look.
        CreateTypePacketHandler.getChannel().sendToServer(new StabiliserSyncPacket(st, new Vec3(0, -1, 0)));
        assertEquals(0, ((Vec3) f.get(st)).m_82554_(look), 1e-6);
    }

    @Test
    void targetingPod() {
        Launcher l = Launcher.start();
        ServerPlayer p = l.player;
        BlockPos floor = new BlockPos(0, 70, 0);
        ShipObject ship = new ShipObject(7, "hawk");
        // The ship is named "hawk", the code that the pod's own spot is matched against below.
        ship.blocks.add(new BlockPos(0, 69, -1));
        VSGameUtilsKt.addShip(l.level, ship);
        VSGameUtilsKt.addShip(l.client.f_91073_, ship);
        ItemStack stack = hold(l, AllItems.TARGET_POD_REMOTE);
        useOn(l, floor, Direction.UP, new Vec3(0.5, 71, 0.5));
        TargetingPodEntity pod = only(l, TargetingPodEntity.class);
        assertEquals(pod.m_20148_(), stack.m_41783_().m_128342_("SelectedRemote"));
        assertEquals(new Vec3(0.5, 69.5, -0.5), pod.m_20202_().m_20182_()); // under the block, facing back at the player
        assertEquals(pod.m_20202_().m_20182_(), pod.m_20182_()); // added where it sits
        l.tick(2);
        assertEquals(InteractionResult.SUCCESS, use(l));
        l.tick(1);
        TargetingPodEntity client = (TargetingPodEntity) l.client.m_91288_();
        assertEquals(pod.m_19879_(), client.m_19879_());

        mouse(l, -20);
        // After a -20 turn, F1 starts designating on both the server pod and the client copy
        // within the press's tick.
        press(l, KeyBinds.KEY_FUNCTION_1);
        assertTrue(pod.isDesignating());
        assertTrue(client.isDesignating());
        l.tick(1);
        // Other spots may exist, so the pod's spot is picked by its "hawk" code.
        LaserPointEntity spot = all(l, LaserPointEntity.class).stream().filter(e -> e.match("hawk")).findFirst().orElseThrow();
        assertTrue(spot.m_20184_().m_82541_().m_82526_(pod.m_20154_()) > 0.999); // lased where it looks
        // The status is compared over its first nine characters, so each mode's text keeps that
        // width: blank here, "TV LSRCH " after F2 and "TV  INR  " once locked.
        assertEquals("TV       ", client.getStatus().substring(0, 9));

        assertEquals(CameraEntity2.PostFXType.VISIBLE, client.getOverlayType());
        press(l, KeyBinds.KEY_FUNCTION_3);
        assertEquals(CameraEntity2.PostFXType.THERMALS_WHITE, client.getOverlayType());

        press(l, KeyBinds.KEY_FUNCTION_2);
        assertEquals(TargetingPodEntity.TGP_MODE.LSRCH, pod.getTGPMode());
        assertEquals("TV LSRCH ", client.getStatus().substring(0, 9));

        // another designator's coded spot: the search locks on and the pod follows it
        BlockPos target = new BlockPos(2, 65, -11);
        l.level.m_46597_(target, Blocks.f_50069_.m_49966_());
        // A spot coded "ALPHA" is shot straight down from y 68 over the target. It lands on the
        // block's top at y 66, the point the pod must turn toward.
        LaserPointEntity.shoot(l.level, new Vec3(2.5, 68, -10.5), new Vec3(0, -1, 0), "ALPHA");
        l.tick(3);
        // Within three ticks the search finds the other spot and switches both the server pod and
        // the client copy to INR.
        assertEquals(TargetingPodEntity.TGP_MODE.INR, pod.getTGPMode());
        assertEquals(TargetingPodEntity.TGP_MODE.INR, client.getTGPMode());
        assertEquals("TV  INR  ", client.getStatus().substring(0, 9));
        Vec3 toSpot = new Vec3(2.5, 66, -10.5).m_82546_(client.m_146892_()).m_82541_();
        assertTrue(client.m_20154_().m_82526_(toSpot) > 0.999);

        l.tick(25); // the spot is gone
        // F1 now stops designating, and two F2 presses go first to LSRCH and then to NONE.
        press(l, KeyBinds.KEY_FUNCTION_1);
        assertFalse(pod.isDesignating());
        press(l, KeyBinds.KEY_FUNCTION_2);
        assertEquals(TargetingPodEntity.TGP_MODE.LSRCH, pod.getTGPMode());
        press(l, KeyBinds.KEY_FUNCTION_2);
        assertEquals(TargetingPodEntity.TGP_MODE.NONE, client.getTGPMode());

        // a player not viewing the pod can't change it
        pod.stopViewing(p);
        // Both packets reach the server after stopViewing, yet the mode stays NONE and designating
        // stays off.
        CreateTypePacketHandler.getChannel().sendToServer(new TGPChangeModePacket(pod, TargetingPodEntity.TGP_MODE.LSRCH, Vec3.f_82478_));
        CreateTypePacketHandler.getChannel().sendToServer(new TGPLazeTogglePacket(pod));
        assertEquals(TargetingPodEntity.TGP_MODE.NONE, pod.getTGPMode());
        assertFalse(pod.isDesignating());
    }
}
