/*
 * Resolves which camera a player possesses on either side. On the server it is the ServerPlayer's
 * m_8954_ entity if that is a CameraEntity2. On the client it is delegated to CameraClientHandler,
 * which only answers for the local player; any other case gets null.
 */
package edn.stratodonut.tallyho.camera;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

// a player possesses a camera while it is their camera (set by CameraEntity2.startViewing)
public class CameraPossessionController {

    public static boolean isPossessingConductor(Player player) {
        return getPossessingConductor(player) != null;
    }

    @Nullable
    public static CameraEntity2 getPossessingConductor(@Nullable Player player) {
        if (player instanceof ServerPlayer sp)
            return sp.m_8954_() instanceof CameraEntity2 c ? c : null;
        if (player != null && player.m_9236_().f_46443_)
            return CameraClientHandler.getPossessingConductor(player);
        return null;
    }
}
