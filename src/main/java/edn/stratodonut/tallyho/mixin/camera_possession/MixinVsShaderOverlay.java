/*
 * Makes every ship glow in thermal camera views by overriding the overlay that the Valkyrien Skies
 * shader compat class picks for each ship. @Pseudo marks the target class as possibly absent, and
 * remap false keeps its names as written.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import edn.stratodonut.tallyho.camera.CameraClientHandler;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import java.util.Optional;

import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@org.spongepowered.asm.mixin.Pseudo
@org.spongepowered.asm.mixin.Mixin(value = org.valkyrienskies.mod.compat.shader.VsShipShaderOverlays.class, remap = false)
public class MixinVsShaderOverlay {
    /**
     * A single constant instance is returned for every ship. Its 50, 50, 50, 1 multiplier matches
     * the entity brightening in MixinLevelRenderer.
     */
    @Unique
    private static final org.valkyrienskies.mod.compat.shader.VsShaderChunkOverlay.ShipShaderOverlayData tyh$HIGHLIGHT = new org.valkyrienskies.mod.compat.shader.VsShaderChunkOverlay.ShipShaderOverlayData(new float[] { 50F, 50F, 50F, 1F });

    @Inject(method = "processAllOverlays", at = @At("RETURN"), cancellable = true)
    private static void glowShips(org.valkyrienskies.core.api.ships.ClientShip ship, CallbackInfoReturnable<Optional<org.valkyrienskies.mod.compat.shader.VsShaderChunkOverlay.ShipShaderOverlayData>> cir) {
        if (CameraClientHandler.isPlayerMountedOnCamera()) {
            CameraEntity2 ce = CameraClientHandler.getPlayerMountedOnCamera();
            CameraEntity2.PostFXType type = ce.getOverlayType();

            if (type == CameraEntity2.PostFXType.THERMALS_GREEN || type == CameraEntity2.PostFXType.THERMALS_WHITE) {
                // For the two thermal overlay types only, this replaces whatever
                // processAllOverlays computed, including an empty result.
                cir.setReturnValue(Optional.of(tyh$HIGHLIGHT));
            }
        }
    }
}
