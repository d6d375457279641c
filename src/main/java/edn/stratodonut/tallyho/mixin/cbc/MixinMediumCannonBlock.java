/*
 * Makes an assembled medium cannon breech report its input as full whenever it cannot be
 * automatically loaded, so interaction follows the path taken for a full input. With the breech
 * entity mixin, this holds while the loading cooldown is still running or while the breech is
 * closed.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import riftyboi.cbcmodernwarfare.cannons.medium_cannon.breech.MediumcannonBreechBlock;
import riftyboi.cbcmodernwarfare.cannons.medium_cannon.breech.MediumcannonBreechBlockEntity;

@Mixin(value = MediumcannonBreechBlock.class, remap = false)
public class MixinMediumCannonBlock {
    @WrapOperation(method = "onInteractWhileAssembled",
            at =@At(value = "INVOKE",
                    target = "Lriftyboi/cbcmodernwarfare/cannons/medium_cannon/breech/MediumcannonBreechBlockEntity;isInputFull()Z"))
    private boolean mixinStopSweatsFromSpammingTheReload(MediumcannonBreechBlockEntity instance, Operation<Boolean> original) {
        return original.call(instance) || !instance.canBeAutomaticallyLoaded();
    }
}
