/*
 * Changes the loading rules of the medium cannon breech and adds a loading sound. Automatic
 * loading is allowed only when loadingCooldown is at most zero and the breech is open. Putting a
 * live round, meaning ammunition other than an empty cartridge, into the input buffer closes the
 * breech and sets playSound. The next tickFromContraption call then plays the sound at the
 * breech's world position, which needs the contraption entity only that method receives.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rbasamoyai.createbigcannons.cannon_control.contraption.PitchOrientedContraptionEntity;

import riftyboi.cbcmodernwarfare.cannons.medium_cannon.MediumcannonBlockEntity;
import riftyboi.cbcmodernwarfare.cannons.medium_cannon.breech.MediumcannonBreechBlockEntity;
import riftyboi.cbcmodernwarfare.index.CBCModernWarfareItem;
import riftyboi.cbcmodernwarfare.munitions.medium_cannon.MediumcannonAmmoItem;

@Mixin(value = MediumcannonBreechBlockEntity.class, remap = false)
public abstract class MixinMediumCannonBreechBE extends MediumcannonBlockEntity {
    @Shadow private int loadingCooldown;

    @Shadow public abstract boolean isOpen();

    @Shadow public abstract void toggleOpening();

    @Shadow public abstract boolean canBeAutomaticallyLoaded();

    /**
     * A pending-sound flag shared between setInputBuffer and tickFromContraption; it returns to
     * false only once the sound has played.
     */
    @Unique
    private boolean playSound;

    public MixinMediumCannonBreechBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Inject(method = "setInputBuffer", at = @At("RETURN"))
    private void mixinSetInputBuffer(ItemStack stack, CallbackInfo ci) {
        Item i = stack.m_41720_();
        if (i instanceof MediumcannonAmmoItem && !CBCModernWarfareItem.EMPTY_MEDIUMCANNON_CARTRIDGE.is(i)) {
            // close the breech once a live round is loaded
            if (this.isOpen()) toggleOpening();
            playSound = true;
        }
    }

    @Inject(method = "tickFromContraption", at = @At("RETURN"))
    public void mixinTickFromContraption(Level level, PitchOrientedContraptionEntity poce, BlockPos localPos, CallbackInfo ci) {
        // Clearing the flag before playing gives one sound per loaded round. The f_46443_ check
        // restricts it to levels where that flag is false.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_ && playSound) {
            playSound = false;
            // Takes the block centre of localPos, converts it to a global position through the
            // contraption entity, and plays the sound there at volume 1 and pitch 1.5.
            Vec3 v = poce.toGlobalVector(localPos.m_252807_(), 0);
            level.m_5594_(null, BlockPos.m_274446_(v), SoundEvents.f_12011_, SoundSource.BLOCKS, 1f, 1.5f);
        }
    }

    /**
     * Cancels the original method at its head, so its own check never runs. A breech closed by
     * loading stays unloadable until it is reopened and the cooldown has expired.
     */
    @Inject(method = "canBeAutomaticallyLoaded", at = @At("HEAD"), cancellable = true)
    private void mixinCanBeAutomaticallyLoaded(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(loadingCooldown <= 0 && this.isOpen());
    }

}
