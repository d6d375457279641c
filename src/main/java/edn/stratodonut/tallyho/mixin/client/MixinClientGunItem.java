/*
 * Stops GunItem firing and reloading by cancelling tryFire and tryReload at their head with false.
 * This happens whenever PlayerReviveServer.isBleeding reports the player, or when the local
 * player's f_108611_ flag is set. Otherwise both methods run as usual.
 */
package edn.stratodonut.tallyho.mixin.client;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import team.creative.playerrevive.server.PlayerReviveServer;

@Mixin(value = GunItem.class,remap = false)
public abstract class MixinClientGunItem {
    @Inject(method = "tryFire",at = @At("HEAD"),cancellable = true)
    private void mixinTryFire(LocalPlayer player, ItemStack itemStack, Entity targetEntity, CallbackInfoReturnable<Boolean> cir){
        // Because this runs at HEAD, a blocked attempt never reaches any of tryFire's own code.
        if(isDown(player)||player.f_108611_){
            cir.setReturnValue(false);
        }
    }
    @Inject(method = "tryReload",at = @At("HEAD"),cancellable = true)
    private void mixinTryReload(Player player, ItemStack itemStack, CallbackInfoReturnable<Boolean> cir){
        // tryReload takes a general Player, so the f_108611_ test applies only when it is a
        // LocalPlayer; any other player is blocked only by isBleeding.
        if(isDown(player)||player instanceof LocalPlayer localPlayer&&localPlayer.f_108611_){
            cir.setReturnValue(false);
        }
    }
    @Unique
    private boolean isDown(Player player){
        return PlayerReviveServer.isBleeding(player);
    }
}
