// Stand-in for Valkyrien Skies' EmptyRenderer (not VS's code): draws nothing.
package org.valkyrienskies.mod.client;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EmptyRenderer extends EntityRenderer<Entity> {
    public EmptyRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
    public ResourceLocation m_5478_(Entity e) { return null; }
}
