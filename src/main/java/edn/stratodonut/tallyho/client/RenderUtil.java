/*
 * Client-only helpers over the item renderer: getModel looks up a stack's baked model, and
 * renderModel draws any given model in the stack's place. The NONE display context leaves
 * positioning to the caller's pose stack.
 */
package edn.stratodonut.tallyho.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderUtil {
    public static BakedModel getModel(ItemStack stack) {
        return Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(stack);
    }

    // draws a special model part with the stack's render type, aligned as the stack's own model
    public static void renderModel(BakedModel model, ItemStack stack, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemDisplayContext.NONE, false, poseStack, buffer, light, overlay, model);
    }
}
