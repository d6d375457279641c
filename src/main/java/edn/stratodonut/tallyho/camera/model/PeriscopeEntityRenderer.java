/*
 * Draws a periscope entity by rendering an item model instead of an entity model. It picks the 360
 * item when the entity's Y rotation limit is above 120 and the arc item otherwise. When m_7539_ is
 * false for the item's model, the item is drawn in the ground context, oriented by the renderer's
 * camera rotation. Otherwise it is turned to the entity's base yaw and raised one unit.
 */
package edn.stratodonut.tallyho.camera.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.camera.entity.PeriscopeEntity;
import edn.stratodonut.tallyho.client.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PeriscopeEntityRenderer<T extends PeriscopeEntity> extends EntityRenderer<T> {

    public PeriscopeEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(PeriscopeEntity entity) {
        // No texture is returned, since all drawing goes through the item renderer.
        return null;
    }

    @Override
    public void m_7392_(PeriscopeEntity entity, float entityYaw, float partialTicks, PoseStack ps, MultiBufferSource multiBufferSource, int light) {
        // Nothing is drawn while f_19797_ is 0 or 1.
        if (entity.f_19797_ <= 1) return;
        // A limit of 180 picks the 360 item, while a limit of exactly 120 picks the arc item.
        ItemStack s = entity.getRotationLimit().Y() > 120 ? AllItems.PERISCOPE_360_ITEM.asStack() : AllItems.PERISCOPE_ARC_ITEM.asStack();
        // The push here and the pop at the end keep these rotations and translations from leaking
        // into later rendering.
        ps.m_85836_();
        if (!RenderUtil.getModel(s).m_7539_()) {
            // The renderer's camera rotation followed by a half turn about Y decides how the item
            // faces.
            ps.m_252781_(f_114476_.m_253208_());
            ps.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            Minecraft.m_91087_().m_91291_().m_269128_(s, ItemDisplayContext.GROUND, light, OverlayTexture.f_118083_, ps, multiBufferSource, entity.m_9236_(), 0);
        } else {
            ps.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            // The half turn and the negated base yaw turn the item to the entity's heading; the X
            // rotation by zero has no effect.
            ps.m_252781_(Axis.f_252436_.m_252977_(-entity.getBaseYaw()));
            ps.m_252781_(Axis.f_252529_.m_252977_(0));
            ps.m_252880_(0, 1, 0);
            Minecraft.m_91087_().m_91291_().m_269128_(s, ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, ps, multiBufferSource, entity.m_9236_(), 0);
        }
        ps.m_85849_();

    }

}
