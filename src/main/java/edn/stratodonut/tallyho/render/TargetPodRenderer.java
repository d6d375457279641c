/*
 * Draws a targeting pod as three nested special models: a body turned by the pod's base yaw, a
 * cradle that adds the entity's roll, and a camera that adds its pitch on top. Each part inherits
 * every transform applied before it, so the calls must keep this order.
 */
package edn.stratodonut.tallyho.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.SpecialModels;
import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;
import edn.stratodonut.tallyho.client.RenderUtil;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class TargetPodRenderer<T extends TargetingPodEntity> extends EntityRenderer<T> {

    public TargetPodRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(TargetingPodEntity podEntity) {
        return null;
    }

    @Override
    public void m_7392_(TargetingPodEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        // Ticks 0 and 1 draw nothing.
        if (entity.f_19797_ > 1) {
            poseStack.m_85836_();

            ItemStack stack = AllItems.HULL_MG_ITEM.asStack();

            poseStack.m_85837_(0.0, 0.5f, 0.0);
            // The forward branch of yawTransform also steps 1.25 blocks along the turned z axis.
            yawTransform(poseStack, entity.getBaseYaw(), false);


            RenderUtil.renderModel(SpecialModels.TGP_BODY.getModel(), stack, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_);


            poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.roll));
            RenderUtil.renderModel(SpecialModels.TGP_CRADLE.getModel(), stack, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_);


            // Roll turns about z, so this z step is unchanged by it: the camera pitches about the
            // point 1.25 back, which is the yaw origin half a block above the entity.
            poseStack.m_252880_(0.0f, 0.0f, -1.25f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.pitch));
            poseStack.m_252880_(0.0f, 0.0f, 1.25f);


            RenderUtil.renderModel(SpecialModels.TGP_CAM.getModel(), stack, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_);


            poseStack.m_85849_();
        }
    }
    /**
     * The undo branch applies the inverse of the forward branch in reverse order: step back 1.25,
     * turn by +baseYaw, then by -180. A forward call and then an undo call with the same yaw leave
     * the pose unchanged.
     */
    protected void yawTransform(PoseStack poseStack, float baseYaw, boolean undo) {
        if (undo) {
            poseStack.m_252880_(0.0f, 0.0f, -1.25f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(baseYaw));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-180f));
        } else {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-baseYaw));
            poseStack.m_252880_(0.0f, 0.0f, 1.25f);
        }
    }
}
