/*
 * Hooks the start of CopycatBlock.onRemove with a handler whose body is empty, so block removal
 * behaves exactly as the original method does.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import com.simibubi.create.content.decoration.copycat.CopycatBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CopycatBlock.class)
public abstract class MixinCopycatBlock {

    @Inject(method = "onRemove", at = @At("HEAD"))
    private void mixinOnRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving, CallbackInfo ci) {
    }
}
