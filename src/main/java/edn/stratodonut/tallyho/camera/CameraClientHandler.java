/*
 * Runs on each client tick while the viewed entity is a CameraEntity2. On entering a new camera it
 * records the player's two rotations; afterwards, any change to them is handed to the camera, the
 * player's rotations are restored and the camera's pose is sent to the server. The state is
 * lastCamera and the two body angles.
 */
package edn.stratodonut.tallyho.camera;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.ITurret;
import edn.stratodonut.tallyho.network.CameraMovePacket;
import edn.stratodonut.tallyho.network.CameraShootPacket;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// the local player's side of viewing a camera: mouse look turns the camera instead of the body, attack shoots turrets, its fov
@Mod.EventBusSubscriber(modid = "tallyho", value = Dist.CLIENT)
public class CameraClientHandler {
    /**
     * When the camera changes, the angles are re-read, so a new camera doesn't inherit a turn
     * measured against the old baseline.
     */
    private static CameraEntity2 lastCamera;
    private static float bodyYRot, bodyXRot;

    public static boolean isPlayerMountedOnCamera() {
        return getPlayerMountedOnCamera() != null;
    }

    @Nullable
    public static CameraEntity2 getPlayerMountedOnCamera() {
        return Minecraft.m_91087_().m_91288_() instanceof CameraEntity2 c ? c : null;
    }

    @Nullable
    static CameraEntity2 getPossessingConductor(Player player) {
        // Only the local player can be checked here; any other player gets null.
        return player == Minecraft.m_91087_().f_91074_ ? getPlayerMountedOnCamera() : null;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        CameraEntity2 camera = getPlayerMountedOnCamera();
        // Only the END phase acts. lastCamera is cleared only when no camera is viewed, so
        // START-phase ticks keep the baseline.
        if (event.phase != TickEvent.Phase.END || player == null || camera == null) {
            if (camera == null)
                lastCamera = null;
            return;
        }
        if (camera != lastCamera) {
            lastCamera = camera;
            bodyYRot = player.m_146908_();
            bodyXRot = player.m_146909_();
        }
        // vanilla turned the body with the mouse: give that turn to the camera and keep the body still
        float dy = player.m_146908_() - bodyYRot, dx = player.m_146909_() - bodyXRot;
        if (dy != 0 || dx != 0) {
            player.m_146922_(bodyYRot);
            player.m_146926_(bodyXRot);
            // The division scales the turn up: a body turn of 0.3 passes 2.0 to turnView.
            camera.turnView(dy / 0.15, dx / 0.15);
            // The pose is read after turnView, so the server receives the new angles.
            CreateTypePacketHandler.getChannel().sendToServer(new CameraMovePacket(camera, new ServerboundMovePlayerPacket.PosRot(
                    camera.m_20185_(), camera.m_20186_(), camera.m_20189_(), camera.m_146908_(), camera.m_146909_(), camera.m_20096_())));
        }
        // A shoot packet is sent on every tick the key reads as down; the server-side turret, such
        // as HullMachineGunEntity's cooldown, limits the rate.
        if (camera instanceof ITurret && mc.f_91066_.f_92096_.m_90857_())
            CreateTypePacketHandler.getChannel().sendToServer(new CameraShootPacket());
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        CameraEntity2 camera = getPlayerMountedOnCamera();
        // A non-positive FOV leaves the game's own value in place.
        if (camera != null && camera.getFov() > 0)
            event.setFOV(camera.getFov());
    }
}
