/*
 * Makes the server's chunk tracking centre on a possessed camera rather than on the player. The
 * wrapped section lookup points the range queries in getPlayers and setViewDistance at the camera
 * entity's section. The tail of move pushes chunk updates around a RemoteCameraEntity once, using
 * that camera's oldSectionPos and hasSentChunks flag as shared state. After the player leaves a
 * camera, as reported by CameraEntity2.hasRecentlyDismounted, the same hook re-sends the chunks
 * around the player's own section.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import edn.stratodonut.tallyho.camera.CameraPossessionController;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

@org.spongepowered.asm.mixin.Mixin(value = net.minecraft.server.level.ChunkMap.class, priority = 1300)
public abstract class ChunkMapMixin {
    /**
     * Radius in chunks for every tracking loop below; the shadowed field is read on each move, so
     * a changed view distance applies on the next call.
     */
    @Shadow int f_140126_;

    // Chunk tracking follows the remote camera instead of the player while possessing one
    @com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation(method = {"getPlayers", "setViewDistance"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;getLastSectionPos()Lnet/minecraft/core/SectionPos;"))
    private net.minecraft.core.SectionPos mixinGetCameraSectionPos(net.minecraft.server.level.ServerPlayer instance, com.llamalad7.mixinextras.injector.wrapoperation.Operation<net.minecraft.core.SectionPos> original) {
        // The test uses the possessing conductor, but the position comes from the player's camera
        // entity via m_8954_. If the conductor is anything else, including null, the vanilla last
        // section position is kept.
        if (CameraPossessionController.getPossessingConductor(instance) instanceof edn.stratodonut.tallyho.camera.entity.RemoteCameraEntity) {
            return net.minecraft.core.SectionPos.m_235861_(instance.m_8954_());
        }

        return original.call(instance);
    }

    /**
     * Shadow of the per-chunk ChunkMap method that both branches below call; its two trailing
     * flags are supplied as m_200878_ range tests against an old centre and a new centre.
     */
    @org.spongepowered.asm.mixin.Shadow
    protected abstract void m_183754_(net.minecraft.server.level.ServerPlayer player, net.minecraft.world.level.ChunkPos p_183755_, org.apache.commons.lang3.mutable.MutableObject<net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket> p_183756_, boolean p_183757_, boolean p_183758_);

    @Inject(method = "move", at = @At("TAIL"))
    private void tyh$trackCameraLoadedChunks(net.minecraft.server.level.ServerPlayer player, org.spongepowered.asm.mixin.injection.callback.CallbackInfo callback) {
        if (player.m_8954_() instanceof edn.stratodonut.tallyho.camera.entity.RemoteCameraEntity camera) {
            // Send the chunks around the camera once, relative to its previous section
            if (!camera.hasSentChunks()) {
                // oldPos is read before the field is overwritten, so each chunk's range can be
                // tested against both the previous and the current centre.
                net.minecraft.core.SectionPos oldPos = camera.oldSectionPos;
                net.minecraft.core.SectionPos pos = net.minecraft.core.SectionPos.m_235861_(camera);

                camera.oldSectionPos = pos;

                // The square reaches one chunk past the radius so that chunks which just left
                // range are visited too. With a radius of 10 it spans 23 by 23, 529 positions,
                // each given a fresh MutableObject.
                for (int i = pos.m_123170_() - f_140126_ - 1; i <= pos.m_123170_() + f_140126_ + 1; ++i) {
                    for (int j = pos.m_123222_() - f_140126_ - 1; j <= pos.m_123222_() + f_140126_ + 1; ++j) {
                        // With a previous centre, every position in the square is passed with its
                        // range result for the old centre and for the new one.
                        if (oldPos != null) {
                            m_183754_(player, new net.minecraft.world.level.ChunkPos(i, j), new org.apache.commons.lang3.mutable.MutableObject<>(), net.minecraft.server.level.ChunkMap.m_200878_(i, j, oldPos.m_123170_(), oldPos.m_123222_(), f_140126_), net.minecraft.server.level.ChunkMap.m_200878_(i, j, pos.m_123170_(), pos.m_123222_(), f_140126_));
                        }
                        else if (net.minecraft.server.level.ChunkMap.m_200878_(i, j, pos.m_123170_(), pos.m_123222_(), f_140126_)) {
                            // Without a previous centre, only positions in range of the new centre
                            // are sent, with the first flag false and the second true.
                            m_183754_(player, new net.minecraft.world.level.ChunkPos(i, j), new org.apache.commons.lang3.mutable.MutableObject<>(), false, true);
                        }
                    }
                }

                // Set after the loop, so the block runs on a single move call; later moves skip it
                // while the flag stays true.
                camera.setHasSentChunks(true);
            }
        }
        else if (CameraEntity2.hasRecentlyDismounted(player)) {
            // Resend the chunks around the player after leaving a camera
            net.minecraft.core.SectionPos pos = player.m_8965_();

            // Unlike the camera loop, this square stops at the radius itself. A radius of 10 gives
            // 21 by 21, 441 calls, all flagged false then true, with no check against any old
            // area.
            for (int i = pos.m_123170_() - f_140126_; i <= pos.m_123170_() + f_140126_; ++i) {
                for (int j = pos.m_123222_() - f_140126_; j <= pos.m_123222_() + f_140126_; ++j) {
                    m_183754_(player, new net.minecraft.world.level.ChunkPos(i, j), new org.apache.commons.lang3.mutable.MutableObject<>(), false, true);
                }
            }
        }
    }
}
