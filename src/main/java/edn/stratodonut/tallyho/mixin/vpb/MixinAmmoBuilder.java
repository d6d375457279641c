/*
 * Changes ammo built through AmmoItem.Builder: for the two grenade names, projectile velocity is
 * raised and gravity lowered right after the builder's own setters store their values. Both hooks
 * read the builder's name field, so they only act when the name was set before
 * withProjectileInitialVelocity or withProjectileGravity is called.
 */
package edn.stratodonut.tallyho.mixin.vpb;

import com.vicmatskiv.pointblank.item.AmmoItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(value = AmmoItem.Builder.class, remap = false)
public abstract class MixinAmmoBuilder {

    @Shadow private double initialVelocity;

    @Shadow private String name;

    @Shadow private double gravity;

    @Inject(method = "withProjectileInitialVelocity", at = @At("TAIL"))
    private void mixinGrenadeVelocity(double initialVelocity, CallbackInfoReturnable<AmmoItem.Builder> cir) {
        // Runs at the setter's tail, so it overwrites the value the setter just stored; for
        // example an argument of 60 leaves 90.
        if (tyh$isGrenade()) {
            this.initialVelocity = initialVelocity * 1.5;
        }
    }

    @Inject(method = "withProjectileGravity", at = @At("TAIL"))
    private void mixinGrenadeGravity(double initialGravity, CallbackInfoReturnable<AmmoItem.Builder> cir) {
        if (tyh$isGrenade()) {
            this.gravity = initialGravity / 2.0; // Reduce gravity by 50% for grenades
        }
    }

    @Unique
    private boolean tyh$isGrenade() {
        // A builder with no name yet is never treated as a grenade, so neither hook changes
        // anything.
        if (name == null) return false;
        return switch (name) {
            case "grenade40mm", "grenade20mm" -> true;
            default -> false;
        };
    }
}
