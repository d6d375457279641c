/*
 * Draws a helicopter turret entity as two special models: a cage that turns with the entity's yaw,
 * and a gun that also tilts with its pitch. The hull machine-gun stack is only the stack handed to
 * each model draw.
 */
package edn.stratodonut.tallyho.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.SpecialModels;
import edn.stratodonut.tallyho.client.RenderUtil;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class HeliTurretRenderer<T extends Entity> extends EntityRenderer<T> {

    public HeliTurretRenderer(EntityRendererProvider.Context manager) {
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
            poseStack.m_85836_();

            ItemStack stack = AllItems.HULL_MG_ITEM.asStack();

            poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));

            // Puts the cage half a block up and one block along the turned z axis.
            poseStack.m_85837_(0.0, 0.5f, -1.0);
            RenderUtil.renderModel(SpecialModels.HELI_TURRET_CAGE.getModel(), stack, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_);

            // Stepping +1 on z, pitching, then stepping back makes the gun pivot on the point 0.5
            // above the entity origin instead of on the cage origin; drop either step and the gun
            // swings about the wrong point.
            poseStack.m_252880_(0.0f, 0.0f, 1f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-entity.m_146909_()));
            poseStack.m_252880_(0.0f, 0.0f, -1f);
            RenderUtil.renderModel(SpecialModels.HELI_TURRET_GUN.getModel(), stack, poseStack, renderTypeBuffer,light,  OverlayTexture.f_118083_);


            poseStack.m_85849_();
        }
    }
}
