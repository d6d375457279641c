/*
 * Adds a suppression effect for the local player from autocannon rounds passing nearby, hooking
 * the bounding-box expansion each projectile performs in tick. The wrap returns that expansion
 * unchanged. As a side effect, it feeds SuppressionTracker an amount that grows as the round's
 * path comes closer to the player.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import edn.stratodonut.tallyho.client.SuppressionTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Intersectiond;
import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;

@Mixin(AbstractAutocannonProjectile.class)
public abstract class MixinClientAutocannonProjectile extends AbstractCannonProjectile {
    protected MixinClientAutocannonProjectile(EntityType<? extends AbstractCannonProjectile> type, Level level) {
        super(type, level);
    }

    @WrapOperation(method = "tick",
    at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/phys/AABB;expandTowards(Lnet/minecraft/world/phys/Vec3;)Lnet/minecraft/world/phys/AABB;"))
    public AABB suppress(AABB instance, Vec3 reverseDir, Operation<AABB> original) {
        Player p = Minecraft.m_91087_().f_91074_;
        // Suppression is only computed when all of these hold: the level's f_46443_ flag is set, a
        // player exists, m_7500_() is false for it, and the projectile has ticked more than once.
        // In addition, the player must either not be m_20159_() or the entity from m_20201_() must
        // not be managed by a ship.
        if (this.m_9236_().f_46443_ && p != null && !p.m_7500_() && f_19797_ > 1 && (!p.m_20159_() || VSGameUtilsKt.getShipManaging(p.m_20201_()) == null)) {
            Vector3d bp = VectorConversionsMCKt.toJOML(this.m_20182_());
            Vector3d be = VectorConversionsMCKt.toJOML(this.m_20182_().m_82549_(reverseDir));
            Vector3d po = VectorConversionsMCKt.toJOML(p.m_20182_());
            // The segment runs from the projectile's position to that position plus reverseDir.
            // JOML reads the last argument as a squared radius, so only paths within 5 blocks of
            // the player count.
            if (Intersectiond.testLineSegmentSphere(VectorConversionsMCKt.toJOML(this.m_20182_()), VectorConversionsMCKt.toJOML(this.m_20182_().m_82549_(reverseDir)), VectorConversionsMCKt.toJOML(p.m_20182_()), 25d)) {
                float distance = (float) p.m_20182_().m_82546_(VectorConversionsMCKt.toMinecraft(Intersectiond.findClosestPointOnLineSegment(bp.x, bp.y, bp.z, be.x, be.y, be.z, po.x, po.y, po.z, new Vector3d()))).m_82553_();
                // Clamping at 0.5 caps the amount at 20 / 0.5 = 40. A path 5 blocks away gives 20
                // / 5 = 4, and one 2 blocks away gives 10.
                distance = Math.max(distance, 0.5f);
                SuppressionTracker.get().suppress(20f / (distance));
            }
        }
        return original.call(instance, reverseDir);
    }
}
