/*
 * Brightens living entities while the client player watches through a thermal camera. It does this
 * by wrapping each renderEntity call in renderLevel with a raised shader colour multiplier. The
 * value 50 matches the ship highlight in MixinVsShaderOverlay, so entities and ships are lit
 * alike.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import com.mojang.blaze3d.systems.RenderSystem;

import edn.stratodonut.tallyho.camera.CameraClientHandler;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import org.spongepowered.asm.mixin.injection.At;

@org.spongepowered.asm.mixin.Mixin(net.minecraft.client.renderer.LevelRenderer.class)
public abstract class MixinLevelRenderer {
    @com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation(method = "renderLevel", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/LevelRenderer;renderEntity(Lnet/minecraft/world/entity/Entity;DDDFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;)V"))
    private void renderEntityGlow(net.minecraft.client.renderer.LevelRenderer instance, net.minecraft.world.entity.Entity entity, double x, double y, double z, float partialTick, com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource bufferSource, com.llamalad7.mixinextras.injector.wrapoperation.Operation<Void> original) {
        // Stays false when the player is not mounted, for overlay types other than the two thermal
        // ones, and for entities that are not a LivingEntity.
        boolean shouldModify = false;

        if (CameraClientHandler.isPlayerMountedOnCamera()) {
            CameraEntity2 ce = CameraClientHandler.getPlayerMountedOnCamera();
            CameraEntity2.PostFXType type = ce.getOverlayType();

            if (type == CameraEntity2.PostFXType.THERMALS_GREEN || type == CameraEntity2.PostFXType.THERMALS_WHITE) {
                shouldModify = entity instanceof net.minecraft.world.entity.LivingEntity;
            }
        }

        // The same condition guards both the set and the reset, so the multiplier is raised only
        // when it will also be put back after the call.
        if (shouldModify && RenderSystem.isOnRenderThread()) {
            RenderSystem.setShaderColor(50F, 50F, 50F, 1F);
        }

        original.call(instance, entity, x, y, z, partialTick, poseStack, bufferSource);

        if (shouldModify && RenderSystem.isOnRenderThread()) {
            // Restores 1, 1, 1, 1 rather than a saved value, so the next entity renders with the
            // default multiplier.
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        }
    }
}
