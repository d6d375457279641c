/*
 * Scales every value returned by GunEnchantmentHelper.getAimDownSightSpeed down by a fifth, after
 * the original method has finished its own computation.
 */
package edn.stratodonut.tallyho.mixin.cgm;

import com.mrcrayfish.guns.util.GunEnchantmentHelper;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(value = GunEnchantmentHelper.class,remap = false)
public abstract class MixinGunEnchantmentHelper {
    @Inject(method = "getAimDownSightSpeed",at = @At("RETURN"),cancellable = true)
    private static void mixinGetAimDownSightSpeed(ItemStack weapon, CallbackInfoReturnable<Double> cir){
        // Multiplies the already computed speed by 0.8, so a returned 1.0 becomes 0.8 and 0.5
        // becomes 0.4; the weapon argument is not consulted.
        cir.setReturnValue(cir.getReturnValue() * 0.8);
    }
}
