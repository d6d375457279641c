/*
 * Makes autocannon rounds fired from a cannon on a Valkyrien Skies ship start at the matching
 * world position and carry the ship's velocity. Three hooks inside one fireShot call pass state
 * through two fields. Before the projectile is created, the first hook records the ship under the
 * controller block. The spawn position wrap then moves the spawn point into the world and stores a
 * velocity. Finally, the shoot wrap rotates the aim into world space, adds that velocity and
 * clears both fields, so the hooks rely on running in that order.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import edn.stratodonut.tallyho.Utils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

import rbasamoyai.createbigcannons.cannon_control.ControlPitchContraption;
import rbasamoyai.createbigcannons.cannon_control.contraption.MountedAutocannonContraption;
import rbasamoyai.createbigcannons.cannon_control.contraption.PitchOrientedContraptionEntity;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;

@Mixin(MountedAutocannonContraption.class)
public abstract class MixinMountedAutocannonContraption {
    /**
     * The ship found for the current shot. It is set by the first hook and reset only in the shoot
     * wrap.
     */
    @Unique
    private Ship tyh$ship;

    /**
     * The velocity returned by Utils.moveToWorld for the spawn point; it is non-null only between
     * the position hook and the shoot hook of one shot.
     */
    @Unique
    private Vec3 tyh$velFromShip;

    @Inject(method = "fireShot",
            at = @At(value = "INVOKE",
                    target = "Lrbasamoyai/createbigcannons/munitions/autocannon/AutocannonAmmoItem;getAutocannonProjectile(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;)Lrbasamoyai/createbigcannons/munitions/autocannon/AbstractAutocannonProjectile;"),
            remap = false)
    private void mixinInheritShipOnFire(ServerLevel level, PitchOrientedContraptionEntity entity, CallbackInfo ci) {
        // Only controllers that are ControlPitchContraption.Block are looked up. For any other
        // controller, or when no ship manages the controller position, tyh$ship keeps whatever
        // value it already had.
        if (entity.getController() instanceof ControlPitchContraption.Block cpcb) {
            Ship s = VSGameUtilsKt.getShipManagingPos(level, cpcb.getControllerBlockPos());
            if (s == null) return;
            tyh$ship = s;
        }
    }

    @WrapOperation(method = "fireShot",
            at = @At(value = "INVOKE",
                    target = "Lrbasamoyai/createbigcannons/munitions/autocannon/AbstractAutocannonProjectile;setPos(Lnet/minecraft/world/phys/Vec3;)V"))
    private void mixinInheritShipPos(AbstractAutocannonProjectile instance, Vec3 spawnPos, Operation<Void> original) {
        if (tyh$ship != null) {
            // Utils.moveToWorld is called with 5f as its third argument. Its position replaces the
            // spawn position before the original setPos runs.
            Utils.PosVel spawnPosVel = Utils.moveToWorld(spawnPos, tyh$ship, 5f);
            spawnPos = spawnPosVel.pos();
            tyh$velFromShip = spawnPosVel.vel();
            original.call(instance, spawnPos);
        } else {
            original.call(instance, spawnPos);
        }
    }

    @WrapOperation(method = "fireShot",
            at = @At(value = "INVOKE",
                    target = "Lrbasamoyai/createbigcannons/munitions/autocannon/AbstractAutocannonProjectile;shoot(DDDFF)V"))
    private void mixinInheritShipVel(AbstractAutocannonProjectile instance, double nx, double ny, double nz, float v, float spread, Operation<Void> original) {
        if (tyh$velFromShip != null) {
            // Direction times speed gives a velocity, which is transformed as a direction by the
            // ship-to-world matrix before the ship velocity is added. For example, aim (0,0,1),
            // speed 4, an unrotated ship and ship velocity (1,0,0) give (1,0,4), passed with a
            // speed of about 4.12.
            Vec3 newVel = VectorConversionsMCKt.toMinecraft(tyh$ship.getTransform().getShipToWorld()
                    .transformDirection(new Vector3d(nx, ny, nz).normalize().mul(v))).m_82549_(tyh$velFromShip);
            original.call(instance, newVel.f_82479_, newVel.f_82480_, newVel.f_82481_, (float) newVel.m_82553_(), spread);
            // Clearing both fields ends the shot, so the next fireShot starts without ship state.
            tyh$ship = null;
            tyh$velFromShip = null;
        } else {
            original.call(instance, nx, ny, nz, v, spread);
        }
    }
}
