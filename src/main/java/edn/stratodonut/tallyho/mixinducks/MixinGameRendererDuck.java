/*
 * Declares one accessor that returns a PostChain.
 */
package edn.stratodonut.tallyho.mixinducks;

import net.minecraft.client.renderer.PostChain;

public interface MixinGameRendererDuck
{
   PostChain getRenderer();
}
