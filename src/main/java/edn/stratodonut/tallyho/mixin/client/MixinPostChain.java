/*
 * Implements MixinPostChainDuck on PostChain so a float uniform can be set by pass index and
 * uniform name; an index past the end, a null pass or a missing uniform is ignored without error.
 */
package edn.stratodonut.tallyho.mixin.client;

import com.mojang.blaze3d.shaders.Uniform;

import edn.stratodonut.tallyho.mixinducks.MixinPostChainDuck;

import java.util.List;

import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PostChain.class)
public abstract class MixinPostChain implements MixinPostChainDuck {
    @Shadow @Final  private List<PostPass> f_110009_;

    @Override
    public void tyh$setUniformFloat(int passIndex, String name, float value) {
        // The size check means index 3 on a chain of three passes does nothing instead of
        // throwing.
        if(this.f_110009_.size() > passIndex){
            PostPass pass = this.f_110009_.get(passIndex);
            if(pass != null){
                Uniform u = pass.m_110074_().m_108952_(name);
                if(u != null){
                    u.m_5985_(value);
                }
            }
        }
    }
}
