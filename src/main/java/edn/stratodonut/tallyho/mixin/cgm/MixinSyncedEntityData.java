/*
 * Wraps the entity level() call inside SyncedEntityData.hasSyncedDataKey so that a null level is
 * replaced by the client's f_91073_; a non-null level passes through untouched.
 */
package edn.stratodonut.tallyho.mixin.cgm;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mrcrayfish.framework.entity.sync.SyncedEntityData;

import java.io.Serializable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(value = SyncedEntityData.class)
public abstract class MixinSyncedEntityData {
    @WrapOperation(method = "hasSyncedDataKey",at = @At(value = "INVOKE",target = "Lnet/minecraft/world/entity/Entity;level()Lnet/minecraft/world/level/Level;"))
    public Level mixinGetLevel(Entity instance, Operation<Level> original){
        var level = original.call(instance);
        if(level == null){
            // Falls back to the client level when the entity has none
            level = DistExecutor.safeCallWhenOn(Dist.CLIENT, () -> (DistExecutor.SafeCallable & Serializable) () -> Minecraft.m_91087_().f_91073_);
        }return level;
    }
}
