/*
 * Lets a client config option suppress the deactivateInLectern call that InputEvents.onClickInput
 * makes: when disableQuickExit is true the call is skipped, otherwise it runs as before.
 */
package edn.stratodonut.tallyho.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.foundation.events.InputEvents;

import edn.stratodonut.tallyho.AllConfigs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = InputEvents.class)
public class MixinControllerClick {
    @WrapOperation(method = "onClickInput",at = @At(value = "INVOKE",target = "Lcom/simibubi/create/content/redstone/link/controller/LinkedControllerClientHandler;deactivateInLectern()V"),remap = false)
    private static void cancelClick(Operation<Void> original){
        // The option is read each time this call is reached, so changing it needs no restart.
        if(AllConfigs.client().disableQuickExit.get())
            return;
        original.call();
    }
}
