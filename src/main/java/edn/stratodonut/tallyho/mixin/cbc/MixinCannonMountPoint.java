/*
 * Takes over ammunition insertion through a cannon mount point when the mounted cannon is a medium
 * cannon. After the original method returns, its result is replaced by a local routine. That
 * routine checks the round and the breech, writes the round into the breech input buffer and
 * starts a loading cooldown of 1.8 times the configured quickfiring breech cooldown.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rbasamoyai.createbigcannons.cannon_control.contraption.AbstractMountedCannonContraption;
import rbasamoyai.createbigcannons.cannon_control.contraption.PitchOrientedContraptionEntity;
import rbasamoyai.createbigcannons.cannons.big_cannons.breeches.quickfiring_breech.CannonMountPoint;
import rbasamoyai.createbigcannons.config.CBCConfigs;

import riftyboi.cbcmodernwarfare.cannon_control.contraption.MountedMediumcannonContraption;
import riftyboi.cbcmodernwarfare.cannons.medium_cannon.breech.MediumcannonBreechBlockEntity;
import riftyboi.cbcmodernwarfare.index.CBCModernWarfareItem;
import riftyboi.cbcmodernwarfare.munitions.medium_cannon.MediumcannonAmmoItem;

@Mixin(value = CannonMountPoint.class, remap = false)
public abstract class MixinCannonMountPoint {


    @Inject(method = "getInsertedResultAndDoSomething(Lnet/minecraft/world/item/ItemStack;ZLrbasamoyai/createbigcannons/cannon_control/contraption/AbstractMountedCannonContraption;Lrbasamoyai/createbigcannons/cannon_control/contraption/PitchOrientedContraptionEntity;)Lnet/minecraft/world/item/ItemStack;", at = @At("RETURN"), cancellable = true)
    public void mixinGetInsertedResultAndDoSomething(ItemStack stack, boolean simulate,
                                                     AbstractMountedCannonContraption cannon,
                                                     PitchOrientedContraptionEntity poce,
                                                     CallbackInfoReturnable<ItemStack> cir) {
        // Other cannon types keep the value the original method computed, while for medium cannons
        // that value is discarded.
        if (cannon instanceof MountedMediumcannonContraption medcannon) {
            cir.setReturnValue(tyh$medcannonInsert(stack, simulate, medcannon, poce));
        }
    }

    /**
     * Returns the input stack itself whenever loading is refused, and otherwise what was
     * previously in the input buffer. With simulate set, every check still runs and the same value
     * comes back, but the breech is left untouched.
     */
    @Unique
    private static ItemStack tyh$medcannonInsert(ItemStack stack, boolean simulate,
                                                 MountedMediumcannonContraption medcannon,
                                                 PitchOrientedContraptionEntity poce) {
        // First do checks
        if (!(stack.m_41720_() instanceof MediumcannonAmmoItem)) return stack;
        BlockEntity be = medcannon.presentBlockEntities.get(medcannon.getStartPos());
        if (!(be instanceof MediumcannonBreechBlockEntity breech)) return stack;
        // With the breech entity mixin applied, this needs the loading cooldown to have run out
        // and the breech to be open.
        if (!breech.canBeAutomaticallyLoaded()) return stack;
        ItemStack
                containedItem = breech.getInputBuffer();
        // A live round already in the buffer blocks loading. An empty cartridge does not, so it
        // can be swapped for the new round.
        if (containedItem.m_41720_() instanceof MediumcannonAmmoItem &&
                !CBCModernWarfareItem.EMPTY_MEDIUMCANNON_CARTRIDGE.is(containedItem.m_41720_())) {
            return stack;
        }
        // Then do the loading
        if (!simulate) {
            breech.clearInputBuffer();
            // Setting the buffer also closes an open breech and queues the loading sound through
            // the breech entity mixin.
            breech.setInputBuffer(stack);
            // A configured cooldown of 20 gives floor(20 * 1.8) = 36, and 15 gives 27.
            breech.setLoadingCooldown((int) Math.floor(getLoadingCooldown() * 1.8));
        }
        // The old buffer content, such as an empty cartridge, goes back to the caller; f_41583_ is
        // returned instead when m_41619_ holds for it.
        return containedItem.m_41619_() ? ItemStack.f_41583_ : containedItem;
    }

    @Unique
    private static int getLoadingCooldown() {
        return CBCConfigs.SERVER.cannons.quickfiringBreechLoadingCooldown.get();
    }
}
