/*
 * Before renderLevel prepares the cull frustum, moves the camera by the current screen shake from
 * RPLScreenShakeHandlerClient. The moved camera's position is then passed on instead of the
 * position the call received. While the local player is mounted to a ship, the sine argument uses
 * half the partial tick. Priority 99 places this mixin ahead of mixins left at the default
 * priority.
 */
package edn.stratodonut.tallyho.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

import rbasamoyai.ritchiesprojectilelib.effects.screen_shake.RPLScreenShakeHandlerClient;
import rbasamoyai.ritchiesprojectilelib.effects.screen_shake.ScreenShakeContext;

@Mixin(value = GameRenderer.class,priority = 99)
public class MixinGameRenderer {
    @Shadow @Final private Camera f_109054_;

    @WrapOperation(method = "renderLevel",at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/renderer/LevelRenderer;prepareCullFrustum(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/world/phys/Vec3;Lorg/joml/Matrix4f;)V"))
    private void shakeFrustumPostShip(LevelRenderer instance, PoseStack poseStack, Vec3 cameraPosition, Matrix4f projectionMatrix, Operation<Void> original){
        // Partial ticks lie between 0 and 1, so the sine factor stays between 0 and about 0.84;
        // for example, deltaYaw 9 at a partial tick of 0.5 gives 9 / 45 × sin(0.5) ≈ 0.096, or
        // about 0.049 when mounted.
        var partialTicks = Minecraft.m_91087_().getPartialTick();
        ScreenShakeContext screenshake = RPLScreenShakeHandlerClient.getScreenShake(partialTicks);
        float modifier = 1;
        if(Minecraft.m_91087_().f_91074_ != null && VSGameUtilsKt.getShipMountedTo(Minecraft.m_91087_().f_91074_) != null){
            modifier = 0.5f;
        }
        Camera camera = this.f_109054_;
        // m_90568_ receives deltaYaw, deltaPitch and the negated deltaYaw, each divided by 45 and
        // scaled by the sine factor, and it is applied to the shared camera f_109054_ itself.
        camera.m_90568_(
                screenshake.getDeltaYaw() / 45f * Math.sin(partialTicks * modifier),
                screenshake.getDeltaPitch() / 45f * Math.sin(partialTicks * modifier),
                -screenshake.getDeltaYaw() / 45f * Math.sin(partialTicks * modifier)
        );

        // cameraPosition from the original call is discarded; the frustum takes m_90583_ of the
        // already shifted camera, which is why the shift must come first.
        original.call(instance,poseStack,camera.m_90583_(),projectionMatrix);
    }
}
