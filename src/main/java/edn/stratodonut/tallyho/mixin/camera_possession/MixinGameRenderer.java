/*
 * Hooks the client game renderer to pick post-processing shaders for camera entities, to push out
 * the far plane, and to draw the suppression overlay during render. getRenderer hands the shadowed
 * post chain to callers through MixinGameRendererDuck. checkEntityPostEffect picks a shader by the
 * type of the viewed entity and cancels the method whenever it loads one.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import com.llamalad7.mixinextras.sugar.Local;

import edn.stratodonut.tallyho.camera.entity.RemoteCameraEntity;
import edn.stratodonut.tallyho.camera.entity.ThermalsEntity;
import edn.stratodonut.tallyho.client.SuppressionTracker;
import edn.stratodonut.tallyho.mixinducks.MixinGameRendererDuck;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@org.spongepowered.asm.mixin.Mixin(net.minecraft.client.renderer.GameRenderer.class)
public abstract class MixinGameRenderer implements MixinGameRendererDuck {
    @Shadow private float f_109062_;

    @java.lang.Override
    public net.minecraft.client.renderer.PostChain getRenderer() {
        return f_109050_;
    }

    @Shadow public abstract void m_109128_(net.minecraft.resources.ResourceLocation location);

    /**
     * Marked nullable, so callers of getRenderer must handle a null chain.
     */
    @Shadow @Nullable private net.minecraft.client.renderer.PostChain f_109050_;

    /**
     * Runs just before the Forge entity shader hook. Cancelling skips that hook and the rest of
     * checkEntityPostEffect, so nothing replaces the shader loaded here later in the same call.
     */
    @Inject(method = "checkEntityPostEffect", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/client/ForgeHooksClient;loadEntityShader(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/client/renderer/GameRenderer;)V"), cancellable = true)
    private void tyh$checkEntityPostEffect(net.minecraft.world.entity.Entity entity, CallbackInfo ci) {
        // Checks run in order and the first match wins. A CameraEntity2 with any overlay type
        // other than THERMALS_WHITE falls through to the vanilla path.
        if (entity instanceof ThermalsEntity) {
            m_109128_(new net.minecraft.resources.ResourceLocation("shaders/post/thermals_old.json"));
            ci.cancel();
        }
        else if (entity instanceof RemoteCameraEntity) {
            m_109128_(new net.minecraft.resources.ResourceLocation("shaders/post/scan_pincushion.json"));
            ci.cancel();
        }
        else if (entity instanceof edn.stratodonut.tallyho.camera.entity.CameraEntity2 ce && ce.getOverlayType() == edn.stratodonut.tallyho.camera.entity.CameraEntity2.PostFXType.THERMALS_WHITE) {
            m_109128_(new net.minecraft.resources.ResourceLocation("shaders/post/thermals.json"));
            ci.cancel();
        }
    }

    // Extends the far plane to six times the render distance
    @Inject(at = @At("HEAD"), method = "getDepthFar", cancellable = true)
    private void moreFar(CallbackInfoReturnable<Float> cir) {
        // Runs at HEAD and always sets a value, so the vanilla body never runs; a shadowed value
        // of 256 yields 1536.
        cir.setReturnValue(this.f_109062_ * 6);
    }

    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/profiling/ProfilerFiller;popPush(Ljava/lang/String;)V", shift = At.Shift.AFTER))
    private void mixinConfusionOverlay(float partialTick, long nanoTime, boolean renderLevel, CallbackInfo ci, @Local(ordinal = 0) GuiGraphics guigraphics) {
        // Drawn with the GuiGraphics local at ordinal 0, right after the profiler section change.
        SuppressionTracker.get().renderOverlay(guigraphics);
    }

}
