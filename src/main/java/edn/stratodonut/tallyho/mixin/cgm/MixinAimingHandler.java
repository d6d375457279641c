/*
 * Forces AimingHandler.isAiming to report false whenever the client's player satisfies m_20142_,
 * and leaves the original result in every other case.
 */
package edn.stratodonut.tallyho.mixin.cgm;

import com.mrcrayfish.guns.client.handler.AimingHandler;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(value = AimingHandler.class,remap = false)
public abstract class MixinAimingHandler {
    @Inject(method = "isAiming",at = @At("RETURN"),cancellable = true)
    private void mixinIsAiming(CallbackInfoReturnable<Boolean> cir){
        // The player field is null when no world is loaded, so it is checked before m_20142_ is
        // called on it.
        if(Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_20142_()){
            cir.setReturnValue(false);
        }
    }
}
