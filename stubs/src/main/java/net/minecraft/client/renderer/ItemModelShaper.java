// Stand-in for Minecraft's ItemModelShaper (not the game's code): every item has the empty model.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemStack;

public class ItemModelShaper {
    public BakedModel m_109406_(ItemStack s) { return BakedModel.EMPTY; }
}
