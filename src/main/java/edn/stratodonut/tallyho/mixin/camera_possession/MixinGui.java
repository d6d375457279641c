/*
 * Replaces parts of the in-game HUD while the client player is mounted on a camera. The experience
 * bar and crosshair are hidden, and the spyglass overlay hook draws a texture chosen by the
 * camera's overlay type, an optional status line and a laser cross. When the player is not
 * mounted, the same hook draws the multispectral overlay for a LaserDesignatorItem in the stack
 * from m_21211_. Every texture goes through tyh$renderOverlay, which scales it about the screen
 * centre and fills the uncovered border.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import edn.stratodonut.tallyho.camera.CameraClientHandler;
import edn.stratodonut.tallyho.camera.ICameraStatus;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.ILaserDesignator;
import edn.stratodonut.tallyho.item.LaserDesignatorItem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@org.spongepowered.asm.mixin.Mixin(net.minecraft.client.gui.Gui.class)
public abstract class MixinGui {
    /**
     * MULTISPEC_LOCATION is shared by THERMALS_WHITE, VISIBLE and the handheld designator.
     */
    @Unique private static final net.minecraft.resources.ResourceLocation SCOPE_LOCATION = edn.stratodonut.tallyho.TallyhoMod.asResource("textures/misc/scope.png");
    @Unique private static final net.minecraft.resources.ResourceLocation PERISCOPE_LOCATION = edn.stratodonut.tallyho.TallyhoMod.asResource("textures/misc/periscope.png");
    @Unique private static final net.minecraft.resources.ResourceLocation THERMALS_LOCATION = edn.stratodonut.tallyho.TallyhoMod.asResource("textures/misc/thermals.png");
    @Unique private static final net.minecraft.resources.ResourceLocation MULTISPEC_LOCATION = edn.stratodonut.tallyho.TallyhoMod.asResource("textures/misc/apache.png");
    @Unique private static final net.minecraft.resources.ResourceLocation LASER_CROSS_LOCATION = edn.stratodonut.tallyho.TallyhoMod.asResource("textures/misc/laser.png");

    /**
     * Shadowed dimensions that both helpers below use as screen width and height.
     */
    @Shadow protected int f_92977_;
    @Shadow protected int f_92978_;

    @Shadow public abstract net.minecraft.client.gui.Font m_93082_();

    /**
     * Cancelled at HEAD, so nothing of the vanilla bar draws while mounted.
     */
    @Inject(method = "renderExperienceBar", at = @At("HEAD"), cancellable = true)
    private void tyh$cancelExperienceBar(GuiGraphics guiGraphics, int x, CallbackInfo ci) {
        if (CameraClientHandler.isPlayerMountedOnCamera())
            ci.cancel();
    }

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void mixinRenderCrosshair(GuiGraphics guiGraphics, CallbackInfo ci) {
        if (CameraClientHandler.isPlayerMountedOnCamera())
            ci.cancel();
    }

    @Inject(method = "renderSpyglassOverlay", at = @At("HEAD"), cancellable = true)
    private void mixinRenderSpyglassOverlay(GuiGraphics guiGraphics, float partialTick, CallbackInfo ci) {
        if (CameraClientHandler.isPlayerMountedOnCamera()) {
            CameraEntity2 ce = CameraClientHandler.getPlayerMountedOnCamera();

            // Render the overlay for the camera's type
            switch (ce.getOverlayType()) {
                case THERMALS_GREEN -> tyh$renderOverlay(guiGraphics, THERMALS_LOCATION, partialTick);
                case PERISCOPE -> tyh$renderOverlay(guiGraphics, PERISCOPE_LOCATION, partialTick);
                case SCOPE -> tyh$renderOverlay(guiGraphics, SCOPE_LOCATION, partialTick);
                case THERMALS_WHITE, VISIBLE -> tyh$renderOverlay(guiGraphics, MULTISPEC_LOCATION, partialTick);
                // NONE draws no texture but still reaches the status line, the laser cross and the
                // cancel below.
                case NONE -> {
                }
                // Any other type returns before the status line and the cancel, so the vanilla
                // method body still runs.
                default -> {
                    return;
                }
            }

            // Render camera status
            if (ce instanceof ICameraStatus) {
                tyh$renderStatus(guiGraphics, ((ICameraStatus) ce).getStatus());
            }

            // Render laser cross if the designator is active
            if (ce instanceof ILaserDesignator && ((ILaserDesignator) ce).isDesignatorActive()) {
                // Drawn after the camera texture, so the cross sits on top of it.
                tyh$renderOverlay(guiGraphics, LASER_CROSS_LOCATION, partialTick);
            }

            // Cancelling only after drawing means the vanilla spyglass overlay is skipped for
            // every handled type.
            ci.cancel();
        } // If not on a camera, try rendering overlay of the item in use
        else if (net.minecraft.client.Minecraft.m_91087_().f_91074_ != null) {
            net.minecraft.world.entity.player.Player player = net.minecraft.client.Minecraft.m_91087_().f_91074_;
            net.minecraft.world.item.ItemStack stack = player.m_21211_();

            // Only a LaserDesignatorItem in that stack takes over; for any other stack the vanilla
            // overlay runs unchanged.
            if (stack.m_41720_() instanceof LaserDesignatorItem) {
                tyh$renderOverlay(guiGraphics, MULTISPEC_LOCATION, partialTick);
                if (LaserDesignatorItem.isActiveDesignating(stack)) {
                    tyh$renderOverlay(guiGraphics, LASER_CROSS_LOCATION, partialTick);
                }

                ci.cancel();
            }
        }
    }

    @Unique
    protected void tyh$renderStatus(GuiGraphics gui, String status) {
        int width = this.f_92977_;
        int y = this.f_92978_ - 75; // Hotbar + Xp Gap
        // The text sits at half of f_92977_ across and 85 units above f_92978_, which is the 75
        // gap plus 10 more. For a height of 240 that gives y = 155, drawn in colour 0xCCDDFF.
        gui.m_280137_(m_93082_(), status, width / 2, y - 10, 0xCCDDFF);
    }

    @Unique
    protected void tyh$renderOverlay(GuiGraphics guiGraphics, net.minecraft.resources.ResourceLocation texture, float partialTick) {
        // partialTick acts as the scale factor. On a 400 by 240 screen with a factor of 0.5, the
        // texture is 200 by 120, offset by 100 and 60, and ends at 300 and 180.
        int scaledWidth = net.minecraft.util.Mth.m_14143_(this.f_92977_ * partialTick);
        int scaledHeight = net.minecraft.util.Mth.m_14143_(this.f_92978_ * partialTick);
        int offsetX = (this.f_92977_ - scaledWidth) / 2;
        int offsetY = (this.f_92978_ - scaledHeight) / 2;
        int rightX = offsetX + scaledWidth;
        int bottomY = offsetY + scaledHeight;
        // Drawn at depth -90 with the whole texture mapped onto the scaled rectangle, so it
        // stretches to fit.
        guiGraphics.m_280398_(texture, offsetX, offsetY, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        // Four fills in colour -16777216 cover the areas below, above, left and right of the
        // texture. The top and bottom strips span the full width and the side strips only the
        // texture's height, so together they tile the rest of the screen without overlap.
        guiGraphics.m_285795_(RenderType.m_286086_(), 0, bottomY, this.f_92977_, this.f_92978_, -90, -16777216);
        guiGraphics.m_285795_(RenderType.m_286086_(), 0, 0, this.f_92977_, offsetY, -90, -16777216);
        guiGraphics.m_285795_(RenderType.m_286086_(), 0, offsetY, offsetX, bottomY, -90, -16777216);
        guiGraphics.m_285795_(RenderType.m_286086_(), rightX, offsetY, this.f_92977_, bottomY, -90, -16777216);
    }

}
