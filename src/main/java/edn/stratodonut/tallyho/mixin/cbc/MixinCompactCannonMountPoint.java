/*
 * Replaces the loading cooldown used when a compact cannon mount inserts medium cannon ammunition
 * with floor(1.8 times the configured quickfiring breech cooldown), the same formula the cannon
 * mount point mixin uses. @Pseudo lets the mixin be declared even when its target class is absent
 * at load time.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import rbasamoyai.createbigcannons.config.CBCConfigs;

import riftyboi.cbcmodernwarfare.cannon_control.compact_mount.CompactCannonMountPoint;

@Pseudo @Mixin(value = CompactCannonMountPoint.class, remap = false)
public abstract class MixinCompactCannonMountPoint {
    @Redirect(method = "mediumcannonInsert(Lnet/minecraft/world/item/ItemStack;ZLriftyboi/cbcmodernwarfare/cannon_control/contraption/MountedMediumcannonContraption;Lrbasamoyai/createbigcannons/cannon_control/contraption/PitchOrientedContraptionEntity;)Lnet/minecraft/world/item/ItemStack;",
            at = @At(value = "INVOKE",
                    target = "Lriftyboi/cbcmodernwarfare/cannon_control/compact_mount/CompactCannonMountPoint;getLoadingCooldown()I"))
    private static int mixinGetLoadingCooldown() {
        // A configured cooldown of 20 yields 36.
        return  (int) Math.floor(CBCConfigs.SERVER.cannons.quickfiringBreechLoadingCooldown.get() * 1.8);
    }
}
