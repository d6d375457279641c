/*
 * Keeps a server player detached from a possessed camera. The position update in tick is skipped
 * while the player possesses a conductor, and setCamera is refused for any CameraEntity2 target.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@org.spongepowered.asm.mixin.Mixin(value = net.minecraft.server.level.ServerPlayer.class, priority = 1300)
public abstract class MixinServerPlayer {
    @com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;absMoveTo(DDDFF)V"))
    private void tyh$tick(
            net.minecraft.server.level.ServerPlayer player,
            double x,
            double y,
            double z,
            float yaw,
            float pitch,
            com.llamalad7.mixinextras.injector.wrapoperation.Operation<Void> op
    ) {
        // Dropping the absMoveTo call leaves the player's coordinates and rotation unchanged for
        // that tick. When the player is not possessing, the call runs with the original arguments.
        if (!edn.stratodonut.tallyho.camera.CameraPossessionController.isPossessingConductor(player)) {
            op.call(player, x, y, z, yaw, pitch);
        }
    }

    @Inject(method = "setCamera", at = @At("HEAD"), cancellable = true)
    private void tyh$setCamera(net.minecraft.world.entity.Entity entityToSpectate, CallbackInfo ci) {
        // Cancelled at HEAD, so none of setCamera runs for camera entities; other targets reach
        // vanilla unchanged.
        if (entityToSpectate instanceof CameraEntity2) {
            ci.cancel();
        }
    }
}
