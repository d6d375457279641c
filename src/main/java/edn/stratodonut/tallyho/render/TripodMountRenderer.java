/*
 * Draws a tripod gun mount: a base item and legs turned by the mount's base yaw and, if a GunItem
 * is mounted, a gun that sits on the base but aims by the entity's own yaw and pitch. Base and gun
 * each have their own push/pop pair. The early return for a non-gun stack falls between the two
 * pairs, so the pose stack stays balanced.
 */
package edn.stratodonut.tallyho.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vicmatskiv.pointblank.item.GunItem;

import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.SpecialModels;
import edn.stratodonut.tallyho.TallyhoMod;
import edn.stratodonut.tallyho.client.RenderUtil;
import edn.stratodonut.tallyho.entity.GunMountEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class TripodMountRenderer<T extends GunMountEntity> extends EntityRenderer<T>  {
    /**
     * Returned as this renderer's texture; the parts themselves are drawn from item and special
     * models.
     */
    ResourceLocation tex = TallyhoMod.asResource("item/gun_mount.png");

    private final ItemRenderer itemRenderer;

    public TripodMountRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }


    @Override
    public ResourceLocation m_5478_(GunMountEntity entity) {
        return tex;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        // Ticks 0 and 1 draw nothing.
        if (entity.f_19797_ > 1) {
            
            ItemStack tripodStack = AllItems.TRIPOD_ITEM.asStack();
            BakedModel bakedModel = Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(tripodStack);
            poseStack.m_85836_();
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.getBaseYaw()));
            poseStack.m_85837_(0.0, 0.3, 0.0);
            Minecraft.m_91087_().m_91291_().m_115143_(tripodStack, ItemDisplayContext.NONE, false, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_, bakedModel);

            // Stepping +0.5 on z, tilting 22.5 degrees about x, then stepping back hinges the legs
            // on a point half a block along z from the base origin.
            poseStack.m_85837_(0.0, 0.0, 0.5);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(22.5f));
            poseStack.m_85837_(0.0, 0.0, -0.5);
            RenderUtil.renderModel(SpecialModels.TRIPOD_LEGS.getModel(), tripodStack, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_);


            poseStack.m_85849_();

            ItemStack gunStack = entity.getMountedGun();
            // An empty or non-gun stack leaves only the tripod drawn.
            if (!(gunStack.m_41720_() instanceof GunItem)) {
                return;
            }

            poseStack.m_85836_();
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.getBaseYaw()));
            // This offset is taken in the base-yaw frame, so the gun stays on the tripod head as
            // the base turns.
            poseStack.m_85837_(0.0, 0.5, -0.7);
            // This turn cancels the base yaw, so the total yaw is 180 - baseYaw + (baseYaw - yRot)
            // = 180 - yRot. For a base yaw of 90 and an entity yaw of 30, the offset is turned by
            // 90 while the gun faces 150.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.getBaseYaw() - entity.m_146908_()));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-entity.m_146909_()));
            BakedModel itemBakedModel = itemRenderer.m_174264_(gunStack, entity.m_9236_(), null, 0);
            itemRenderer.m_115143_(gunStack, ItemDisplayContext.GROUND, false, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_, itemBakedModel);

            poseStack.m_85849_();
        }

    }
}
