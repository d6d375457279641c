/*
 * Patches ProjectileEntity in four places: a hook in tick that sends SuppressionPacket to players
 * the projectile passes close to, a replacement of rayTraceBlocks that clips against ship
 * geometry, and two wrappers in getDirection. The first wrapper widens or narrows the spread for
 * player shooters, and the second turns the aim vector by the rotation of any ship the shooter
 * rides. The shadowed getVectorFromRotation and getDamage let these hooks call the target class's
 * own methods.
 */
package edn.stratodonut.tallyho.mixin.cgm;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mrcrayfish.guns.entity.ProjectileEntity;
import com.mrcrayfish.guns.init.ModSyncedDataKeys;

import edn.stratodonut.tallyho.TallyhoMod;
import edn.stratodonut.tallyho.entity.GunMountEntity;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.SuppressionPacket;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Intersectiond;
import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;
import org.valkyrienskies.mod.common.world.RaycastUtilsKt;

@Mixin(value = ProjectileEntity.class)
@Pseudo
public abstract class MixinProjectileEntity extends Entity {
    /**
     * Shadow of the target's shooter field, read by the tick filter to compare m_5647_ with each
     * player's; the filter allows for it being null.
     */
    @Shadow
    protected LivingEntity shooter;

    /**
     * Needed only so the abstract mixin can extend Entity; Mixin does not merge this constructor
     * into the target.
     */
    public MixinProjectileEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    // Sends suppression to players whose position lies near this tick's flight path
    @Inject(method = "tick",at = @At(value = "INVOKE", target = "Lcom/mrcrayfish/guns/entity/ProjectileEntity;setPos(DDD)V"))
    private void onTickEnd(CallbackInfo ci){
        // The scan runs only when the level's f_46443_ is false and the m_82553_ of m_20184_ is
        // strictly greater than 10, so a value of exactly 10 sends nothing.
        if((this.m_20184_().m_82553_() > 10) && !this.m_9236_().f_46443_){
            // A player from m_6907_ must have m_7500_ false, must either fail m_20159_ or have an
            // m_20201_ that no ship manages, and must give a non-negative m_82526_ against
            // m_20184_. Because && binds tighter than ||, the last clause passes when the shooter
            // exists with a different m_5647_, or whenever f_19797_ is above zero, so a null
            // shooter passes only after f_19797_ rises above zero.
            m_9236_().m_6907_().stream().filter((p) -> !p.m_7500_()&&(!p.m_20159_()||VSGameUtilsKt.getShipManaging(p.m_20201_()) == null)
                    && this.m_20184_().m_82526_(p.m_20182_().m_82546_(this.m_20182_())) >= 0
                    && (shooter != null && !Objects.equals(shooter.m_5647_(), p.m_5647_())||f_19797_ > 0))
                    .forEach(p ->{
                        // bp and be are the ends of this tick's segment, the projectile's m_20182_
                        // and that point plus m_20184_, and po is the player's m_20182_; these
                        // copies feed findClosestPointOnLineSegment below.
                        Vector3d bp = VectorConversionsMCKt.toJOML(m_20182_());
                        Vector3d be = VectorConversionsMCKt.toJOML(m_20182_().m_82549_(m_20184_()));
                        Vector3d po = VectorConversionsMCKt.toJOML(p.m_20182_());
                    // JOML's testLineSegmentSphere takes a squared radius, so 25 means the segment
                    // must pass within 5 units of the player's m_20182_.
                    if(Intersectiond.testLineSegmentSphere(VectorConversionsMCKt.toJOML(m_20182_()),VectorConversionsMCKt.toJOML(m_20182_().m_82549_(m_20184_())), VectorConversionsMCKt.toJOML(p.m_20182_()),25)){
                        // distance is the m_82553_ of the offset between the player's m_20182_ and
                        // the closest point on the segment.
                        float distance = (float) p.m_20182_().m_82546_(VectorConversionsMCKt.toMinecraft(Intersectiond.findClosestPointOnLineSegment(bp.x, bp.y, bp.z, be.x, be.y, be.z, po.x, po.y, po.z, new Vector3d()))).m_82553_();
                        // Clamping to 0.5 caps the strength for near misses: with getDamage of 10,
                        // a distance of 0.2 gives 10 / 0.5 = 20, while a distance of 4 gives 2.5.
                        distance = Math.max(distance, 0.5f);
                        // The packet goes only to that player, carrying getDamage divided by the
                        // clamped distance.
                        CreateTypePacketHandler.getChannel().send(
                                PacketDistributor.PLAYER.with(()-> (ServerPlayer)p), new SuppressionPacket(getDamage()/distance)
                        );
                    }});
        }
    }

    /**
     * Shadow binds this to the target's private getVectorFromRotation, so callers reach the
     * target's method rather than the body with its warning and null return.
     */
    @Shadow @Nonnull
    private Vec3 getVectorFromRotation(float pitch, float yaw) {
        TallyhoMod.warn("MIXIN SHADOW FAILED!!!");
        return null;
    }

    /**
     * Bound by Shadow to the target's damage value, which sets the strength of each
     * SuppressionPacket sent in tick.
     */
    @Shadow public abstract float getDamage();

    /**
     * Runs at HEAD and always sets a return value, so the original rayTraceBlocks body never runs
     * and ignorePredicate is not consulted; the result comes from clipIncludeShips using only
     * world and context.
     */
    @Inject(method = "rayTraceBlocks",at = @At("HEAD"),cancellable = true,remap = false)
    private static void injectRayTraceBlocks(Level world, ClipContext context, Predicate<BlockState> ignorePredicate, CallbackInfoReturnable<BlockHitResult> cir){
        cir.setReturnValue(RaycastUtilsKt.clipIncludeShips(world, context));
    }

    @WrapOperation(method = "getDirection",at = @At(value = "INVOKE",target = "Lcom/mrcrayfish/guns/util/GunModifierHelper;getModifiedSpread(Lnet/minecraft/world/item/ItemStack;F)F"),remap = false)
    private float mixinGetDirection(ItemStack weapon, float baseSpread, Operation<Float> original,@Local LivingEntity shooter){
        // The original modified spread is computed first and is then adjusted only for Player
        // shooters; other LivingEntity shooters get it unchanged.
        float spread = original.call(weapon,baseSpread);
        if(shooter instanceof Player player){
            // The +7 applies only when AIMING is off, the spread is non-zero and m_20202_ is not a
            // GunMountEntity, so a zero-spread weapon skips this penalty.
            if(!ModSyncedDataKeys.AIMING.getValue(player) && spread != 0f && !(shooter.m_20202_() instanceof GunMountEntity)){
                spread += 7f;
            }
            // walkStrength is the difference of f_19787_ and f_19867_ divided by m_6113_, and each
            // unit of it adds 10, so a value of 0.3 adds 3.
            float walkStrength = (player.f_19787_ - player.f_19867_) / player.m_6113_();
            spread += walkStrength * 10.0f;
            // The multipliers stack after both additions: a player meeting m_6047_ or having a
            // non-null m_20202_, and also meeting m_20143_, keeps 0.9 × 0.5 = 0.45 of the sum, so
            // 10 becomes 4.5.
            if(player.m_6047_() || player.m_20202_() != null){
                spread *= 0.9f;
            }
            if(player.m_20143_()){
                spread *= 0.5f;
            }
        }return spread;
    }

    @Redirect(method = "getDirection",at = @At(value = "INVOKE",target = "Lcom/mrcrayfish/guns/entity/ProjectileEntity;getVectorFromRotation(FF)Lnet/minecraft/world/phys/Vec3;"),remap = false)
    private Vec3 mixinVectorFromRotation(ProjectileEntity instance, float pitch, float yaw,@Local LivingEntity entity){
        Ship ship = null;
        // The default vector uses the pitch and yaw passed to the redirected call.
        var vec = getVectorFromRotation(pitch, yaw);
        // Only an entity meeting m_20159_ can change the result; otherwise ship stays null and the
        // default vector is returned.
        if(entity.m_20159_()){
            if(entity.m_20202_() instanceof GunMountEntity gme){
                // On a GunMountEntity, the mount's m_146909_ and m_146908_ fill the pitch and yaw
                // slots, so the shot follows the mount instead of the call's angles.
                vec = getVectorFromRotation(gme.m_146909_(),gme.m_146908_());
            }
            // The ship is found by getShipObjectManagingPos at the m_20182_ of m_20201_; a null
            // result leaves the vector unrotated.
            ship = VSGameUtilsKt.getShipObjectManagingPos(entity.m_9236_(), VectorConversionsMCKt.toJOML(entity.m_20201_().m_20182_()));
        }if(ship == null){
            return vec;
        }
        // The vector is turned by the ship's ship-to-world rotation, so a direction expressed
        // along the ship's axes becomes a world direction.
        return VectorConversionsMCKt.toMinecraft(ship.getTransform().getShipToWorldRotation().transform(VectorConversionsMCKt.toJOML(vec)));
    }
}
