/*
 * Wraps the block-centre lookup inside clipAndDamage so that cannon projectile hits on blocks of a
 * Valkyrien Skies ship are placed correctly in the world. The centre of the hit block is computed
 * as usual. When that block lies in the shipyard, the point is then converted to world
 * coordinates. Ordinary blocks get the original result unchanged.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

@Mixin(AbstractCannonProjectile.class)
public abstract class MixinAbstractCannonProjectile extends Projectile {
    protected MixinAbstractCannonProjectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @WrapOperation(method = "clipAndDamage",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/phys/Vec3;atCenterOf(Lnet/minecraft/core/Vec3i;)Lnet/minecraft/world/phys/Vec3;"))
    private Vec3 mixinImpact(final Vec3i bPos, final Operation<Vec3> original) {
        // The shipyard test uses the raw block coordinates, taken before the block is centred.
        if (VSGameUtilsKt.isBlockInShipyard(this.m_9236_(), bPos.m_123341_(), bPos.m_123342_(), bPos.m_123343_())) {
            return VSGameUtilsKt.toWorldCoordinates(this.m_9236_(), original.call(bPos));
        }
        return original.call(bPos);
    }
}
