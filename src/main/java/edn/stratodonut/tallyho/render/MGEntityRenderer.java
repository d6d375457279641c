/*
 * Draws a machine-gun entity from an item stack: the coax item for a CoaxMachineGunEntity, the
 * hull item for anything else. A model that passes the check in the branch below is posed by the
 * entity's yaw and pitch. Any other model is drawn as a ground item turned toward the camera.
 */
package edn.stratodonut.tallyho.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.CoaxMachineGunEntity;
import edn.stratodonut.tallyho.client.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class MGEntityRenderer<T extends Entity> extends EntityRenderer<T> {

    public MGEntityRenderer(EntityRendererProvider.Context manager) {
        super(manager);

    }


    @Override
    public ResourceLocation m_5478_(Entity entity) {
        return null;
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        // Ticks 0 and 1 draw nothing.
        if (entity.f_19797_ > 1) {
            ItemStack stack = entity instanceof CoaxMachineGunEntity ? AllItems.COAX_MG_ITEM.asStack() : AllItems.HULL_MG_ITEM.asStack();
            poseStack.m_85836_();

            // This model check picks one of two poses: oriented with the entity, or facing the
            // viewer.
            if (RenderUtil.getModel(stack).m_7539_()) {
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(-entity.m_146909_()));
                // The lift comes after the pitch rotation, so it moves one block along the pitched
                // up axis; only at pitch 0 is it straight up.
                poseStack.m_252880_(0f,1f,0f);

                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, poseStack, renderTypeBuffer, entity.m_9236_(), 0);
            } else {
                // Rotating by the camera orientation and then 180 degrees turns the flat item
                // toward the viewer, whatever the entity's facing.
                poseStack.m_252781_(f_114476_.m_253208_());
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, light, OverlayTexture.f_118083_, poseStack, renderTypeBuffer, entity.m_9236_(), 0);
            }

            poseStack.m_85849_();
        }
    }
}
