/*
 * Tests server checks and client sync done through the mod's packets. It covers game rules sent at
 * login and on change, and camera moves refused when too fast, invalid, blocked or not the
 * player's own. It also covers seat height steps held within one block and a gravitron left click
 * that drops its grab. Each test starts its own Launcher, sends or posts as the client would, then
 * reads the server copy, the client copy or both.
 */
package edn.stratodonut.tallyho.network;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllGameRules;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.valkyrienskies.clockwork.ClockworkItems;
import org.valkyrienskies.clockwork.content.curiosities.tools.gravitron.GravitronState;

class PacketHandlingTest {
    /**
     * Reads the current value of a boolean rule from whichever rule set is passed, server or
     * client.
     */
    static boolean rule(GameRules rules, GameRules.Key<GameRules.BooleanValue> key) {
        return rules.m_46170_(key).m_46223_();
    }

    @Test
    void loginAndRuleChangesReachTheClient() {
        Launcher l = Launcher.start();
        GameRules client = l.client.f_91073_.m_46469_();
        // The two sides must hold separate rule objects, or the checks below would pass without
        // any sync.
        assertNotSame(l.level.m_46469_(), client);
        // These values are set with null where the server goes, so the client checks after the
        // login event depend on that event.
        l.level.m_46469_().m_46170_(AllGameRules.RULE_LIMITF5).m_46246_(false, null);
        l.level.m_46469_().m_46170_(AllGameRules.RULE_MOVE_AFFECTS_AIM).m_46246_(false, null);
        l.level.m_46469_().m_46170_(AllGameRules.RULE_PRONE_CLIPPING).m_46246_(true, null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(l.player));
        assertFalse(rule(client, AllGameRules.RULE_LIMITF5));
        assertFalse(rule(client, AllGameRules.RULE_MOVE_AFFECTS_AIM));
        assertTrue(rule(client, AllGameRules.RULE_PRONE_CLIPPING));

        // This time l.server is passed, and each change must reach the client without another
        // login.
        l.level.m_46469_().m_46170_(AllGameRules.RULE_LIMITF5).m_46246_(true, l.server);
        l.level.m_46469_().m_46170_(AllGameRules.RULE_MOVE_AFFECTS_AIM).m_46246_(true, l.server);
        l.level.m_46469_().m_46170_(AllGameRules.RULE_PRONE_CLIPPING).m_46246_(false, l.server);
        assertTrue(rule(client, AllGameRules.RULE_LIMITF5));
        assertTrue(rule(client, AllGameRules.RULE_MOVE_AFFECTS_AIM));
        assertFalse(rule(client, AllGameRules.RULE_PRONE_CLIPPING));
    }

    static void move(CameraEntity2 cam, double x, double y, double z, float yaw, float pitch) {
        // Sends on the client's behalf a full position and rotation, with false as the last
        // argument.
        CreateTypePacketHandler.getChannel().sendToServer(new CameraMovePacket(cam, new ServerboundMovePlayerPacket.PosRot(x, y, z, yaw, pitch, false)));
    }

    @Test
    void cameraMoveChecks() {
        Launcher l = Launcher.start();
        CameraEntity2 cam = AllEntities.REMOTE_CAMERA.create(l.level);
        cam.m_7678_(0.5, 70, 0.5, 0, 0);
        l.level.m_7967_(cam);
        l.tick(1);
        assertTrue(cam.startViewing(l.player));
        // The client's copy is found by the server camera's id, so both copies can be checked
        // after each move.
        CameraEntity2 clientCam = (CameraEntity2) l.client.f_91073_.m_6815_(cam.m_19879_());

        // too fast: the server keeps the old place and the client's copy is put back there
        clientCam.m_19890_(100.5, 70, 0.5, 10, 0);
        // A 100-block jump in one packet is refused; the client copy is sent back to x 0.5 and yaw
        // 0.
        move(cam, 100.5, 70, 0.5, 10, 0);
        assertEquals(0.5, cam.m_20185_(), 1e-9);
        assertEquals(0.5, clientCam.m_20185_(), 1e-9);
        assertEquals(0, clientCam.m_146908_(), 1e-6);

        // invalid values: refused, the player is dropped
        move(cam, Double.NaN, 70, 0.5, 0, 0);
        assertEquals(0.5, cam.m_20185_(), 1e-9);
        assertNotNull(l.player.f_8906_.disconnectReason);

        // a valid small move and turn is taken
        move(cam, 0.6, 70, 0.5, 30, -10);
        assertEquals(0.6, cam.m_20185_(), 1e-9);
        assertEquals(30, cam.m_146908_(), 1e-4);
        assertEquals(-10, cam.m_146909_(), 1e-4);

        // a move into a block is put back
        double x = 0.95 - cam.m_20205_() / 2;
        cam.m_6034_(x, 70, 0.5);
        // Both fields are set to x so that the put-back returns the camera to this place.
        cam.firstGoodX = cam.lastGoodX = x;
        l.level.m_46597_(new BlockPos(1, 70, 0), Blocks.f_50069_.m_49966_());
        move(cam, x + 0.1, 70, 0.5, 30, -10);
        assertEquals(x, cam.m_20185_(), 1e-9);
        assertEquals(x, clientCam.m_20185_(), 1e-9);
        clientCam.m_19890_(x + 0.5, 70, 0.5, 30, -10); // stopped short by the block: put back too
        move(cam, x + 0.5, 70, 0.5, 30, -10);
        assertEquals(x, cam.m_20185_(), 1e-9);
        assertEquals(x, clientCam.m_20185_(), 1e-9);

        // a camera the player is not viewing is not moved
        cam.stopViewing(l.player);
        // After stopViewing, a move to 0.7 leaves x where it was.
        move(cam, 0.7, 70, 0.5, 0, 0);
        assertEquals(x, cam.m_20185_(), 1e-9);
    }

    @Test
    void seatAdjustMovesTheSeatWithinItsBlock() {
        Launcher l = Launcher.start();
        SeatEntity seat = new SeatEntity(l.level, new BlockPos(3, 64, 3));
        l.level.m_7967_(seat);
        l.player.m_20329_(seat);
        l.tick(1);
        // One press of the up key raises the seat from 64 by a sixteenth of a block, to 64.0625.
        KeyBinds.KEY_ADJUST_SEAT_UP.m_7249_(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(0, InputConstants.PRESS));
        KeyBinds.KEY_ADJUST_SEAT_UP.m_7249_(false);
        assertEquals(64.0625, seat.m_20186_(), 1e-9);
        // Two down steps from 64.0625: the first reaches 64 and the second is held there at the
        // bottom of the block.
        CreateTypePacketHandler.getChannel().sendToServer(new SeatAdjustPacket(seat.m_19879_(), false));
        CreateTypePacketHandler.getChannel().sendToServer(new SeatAdjustPacket(seat.m_19879_(), false));
        assertEquals(64, seat.m_20186_(), 1e-9);
        // Twenty up steps from 64 would reach 65.25, but the seat stops at 64.9375, one step below
        // the next block.
        for (int i = 0; i < 20; i++) CreateTypePacketHandler.getChannel().sendToServer(new SeatAdjustPacket(seat.m_19879_(), true));
        assertEquals(64.9375, seat.m_20186_(), 1e-9);

        // a seat the player is not on stays put
        l.player.m_8127_();
        // With the player off the seat, a down request leaves it at 64.9375.
        CreateTypePacketHandler.getChannel().sendToServer(new SeatAdjustPacket(seat.m_19879_(), false));
        assertEquals(64.9375, seat.m_20186_(), 1e-9);
    }

    @Test
    void gravitronLeftClickDropsTheShipAndCoolsDown() {
        Launcher l = Launcher.start();
        l.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ClockworkItems.GRAVITRON.get()));
        l.tick(1);
        // grabbing is forced on so that the click has something to drop; afterwards it must be off
        // and the item must be on cooldown.
        GravitronState.getState(l.player).grabbing = true;
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(GLFW.GLFW_MOUSE_BUTTON_LEFT, InputConstants.PRESS));
        assertFalse(GravitronState.getState(l.player).grabbing);
        assertTrue(l.player.m_36335_().m_41519_(ClockworkItems.GRAVITRON.get()));
    }
}
