// Stand-in for Minecraft's EntityRenderer (not the game's code): draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_ = new EntityRenderDispatcher();

    protected EntityRenderer(EntityRendererProvider.Context ctx) {}

    public abstract ResourceLocation m_5478_(T e);

    public void m_7392_(T e, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {}
}
