// Stand-in for Minecraft's ItemRenderer (not the game's code): draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public void m_269128_(ItemStack s, ItemDisplayContext c, int light, int overlay, PoseStack ps, MultiBufferSource buf, Level l, int seed) {}
    public ItemModelShaper m_115103_() { return new ItemModelShaper(); }
    public void m_115143_(ItemStack s, ItemDisplayContext c, boolean left, PoseStack ps, MultiBufferSource buf, int light, int overlay, BakedModel m) {}
    /**
     * Gives the empty model for any stack, while Minecraft's looks up the stack's baked model.
     */
    public BakedModel m_174264_(ItemStack s, Level l, LivingEntity e, int seed) { return BakedModel.EMPTY; }
}
