/*
 * When the RULE_LIMITF5 game rule is on, forces every setCameraType call made from handleKeybinds
 * to FIRST_PERSON for a player who fails both m_7500_ and m_5833_. With no player, the rule off,
 * or either check true, the requested type passes through.
 */
package edn.stratodonut.tallyho.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import edn.stratodonut.tallyho.AllGameRules;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Minecraft.class)
public class MixinMinecraft {
    @WrapOperation(method = "handleKeybinds",at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Options;setCameraType(Lnet/minecraft/client/CameraType;)V"))
    private void cancelChangeCameraAndForce(Options instance, CameraType cameraType, Operation<Void> original){
        Player player = Minecraft.m_91087_().f_91074_;
        // The rule is read from the player's own level on each call, so a change to it applies
        // from the next keybind handled.
        if(player!= null && player.m_9236_().m_46469_().m_46170_(AllGameRules.RULE_LIMITF5).m_46223_() && !player.m_7500_() && !player.m_5833_()){
            original.call(instance,CameraType.FIRST_PERSON);
        } else {
            original.call(instance,cameraType);
        }
    }
}
