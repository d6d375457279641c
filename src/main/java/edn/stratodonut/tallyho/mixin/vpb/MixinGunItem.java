/*
 * Changes how GunItem shoots and exposes several of its protected or private methods through
 * MixinGunItemDuck. The server shooting distance is fixed, the inaccuracy calculation is replaced,
 * hit-scan block hits play an impact sound, and the crosshair scan sends a suppression value to
 * opposing players whose position lies near the shot line. The sound volume and the suppression
 * value both come from tyh$calcDamage, which scales the fire mode's damage down with distance
 * measured against maxShootingDistance.
 */
package edn.stratodonut.tallyho.mixin.vpb;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.datafixers.util.Pair;
import com.vicmatskiv.pointblank.client.effect.EffectBuilder;
import com.vicmatskiv.pointblank.client.effect.EffectLauncher;
import com.vicmatskiv.pointblank.feature.AccuracyFeature;
import com.vicmatskiv.pointblank.feature.FireModeFeature;
import com.vicmatskiv.pointblank.item.AmmoItem;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.item.HurtingItem;

import edn.stratodonut.tallyho.AllGameRules;
import edn.stratodonut.tallyho.AllSounds;
import edn.stratodonut.tallyho.mixinducks.MixinEffectLauncherDuck;
import edn.stratodonut.tallyho.mixinducks.MixinGunItemDuck;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.SuppressionPacket;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Intersectiond;
import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

@Pseudo
@Mixin(GunItem.class)
public abstract class MixinGunItem extends HurtingItem implements MixinGunItemDuck {

    @Shadow private int pelletCount;

    @Shadow private double pelletSpread;

    @Shadow private double inaccuracy;

    @Shadow private double inaccuracyAiming;

    @Shadow private double inaccuracySprinting;

    @Shadow private EffectLauncher effectLauncher;

    @Shadow private List<GunItem.PhasedReload> phasedReloads;

    @Shadow private double shakeDecay;

    @Shadow private int shotsPerTrace;

    /**
     * Present only so the class compiles as a HurtingItem subclass; the mixin is applied onto
     * GunItem, which has its own constructors.
     */
    public MixinGunItem(Properties properties, Builder<?> builder) {
        super(properties, builder);
    }

    /**
     * The body is a placeholder; the shadow binds this call to GunItem's own static method.
     */
    @Shadow
    private static long getOrAssignRandomSeed(ItemStack stack) {
        return 0L;
    }

    @Shadow
    protected abstract double adjustInaccuracy(Player player, ItemStack gun, boolean isAiming);

    @Shadow
    protected abstract AmmoItem getFirstCompatibleProjectile(ItemStack gunStack, FireModeInstance fireMode);

    @Shadow
    protected abstract double getMaxServerShootingDistance(ItemStack gun, boolean isAiming, ServerLevel level);

    @Shadow
    protected abstract void hitScanTarget(Player player, ItemStack gunStack, int slotIndex, int fireModeInstanceId, HitResult hitResult, double maxHitScanDistance, List<BlockPos> blockPosToDestroy);

    /**
     * Each tyh$ method forwards to the shadowed GunItem method so code outside the class can call
     * it through MixinGunItemDuck.
     */
    @Override
    public double tyh$AdjustInaccuracy(Player player, ItemStack gun, boolean isAiming) {
        return this.adjustInaccuracy(player, gun, isAiming);
    }

    @Override
    public AmmoItem tyh$getFirstCompatibleProjectile(ItemStack gunStack, FireModeInstance fireMode) {
        return this.getFirstCompatibleProjectile(gunStack, fireMode);
    }

    @Override
    public double tyh$getMaxServerShootingDistance(ItemStack gun, boolean isAiming, ServerLevel level) {
        return this.getMaxServerShootingDistance(gun, isAiming, level);
    }

    @Override
    public void tyh$hitScanTarget(Player player, ItemStack gunStack, int slotIndex, int fireModeInstanceId, HitResult hitResult, double maxHitScanDistance, List<BlockPos> blockPosToDestroy) {
        this.hitScanTarget(player,gunStack,slotIndex,fireModeInstanceId,hitResult,maxHitScanDistance,blockPosToDestroy);
    }

    @Override
    public long tyh$getOrAssignRandomSeed(ItemStack stack) {
        return getOrAssignRandomSeed(stack);
    }

    @Override
    @Unique
    @Nullable
    public List<Supplier<EffectBuilder<? extends EffectBuilder<?, ?>, ?>>> tyh$getPhaseBuilders(GunItem.FirePhase phase) {
        // The cast through Object is needed because EffectLauncher only implements
        // MixinEffectLauncherDuck once its mixin is applied.
        return ((MixinEffectLauncherDuck) (Object) this.effectLauncher).tyh$getPhaseBuilders(phase);
    }

    @Inject(method = "getMaxServerShootingDistance", at = @At("HEAD"), remap = false, cancellable = true)
    private void mixinShootingDistance(ItemStack gun, boolean isAiming, ServerLevel level, CallbackInfoReturnable<Double> cir) {
        // Setting the return value on a cancellable HEAD injection skips the original body, so
        // every gun reports 300 regardless of arguments.
        cir.setReturnValue(300d);
    }

    @Inject(method = "adjustInaccuracy", at = @At("HEAD"), remap = false, cancellable = true)
    private void mixinAccuracy(Player player, ItemStack gun, boolean isAiming, CallbackInfoReturnable<Double> cir) {
        // Replaces the whole original calculation: a base value is chosen, scaled by stance,
        // optionally moved toward sprint inaccuracy by movement, widened by pellet spread, then
        // divided by the accuracy modifier.
        double aimingDebuffed = this.inaccuracyAiming;
        if (aimingDebuffed == 0) {
            // A gun with no aiming inaccuracy set gets a ninth of its normal value; for example
            // 0.9 gives 0.1.
            aimingDebuffed = this.inaccuracy / 9d;
        }

        // When m_20142_ is true the sprinting value wins even if aiming; otherwise aiming picks
        // the value from above and not aiming picks the plain inaccuracy.
        double adjustedInaccuracy = player.m_20142_() ? this.inaccuracySprinting : isAiming ? aimingDebuffed : this.inaccuracy;

        // The first branch takes precedence, so a player meeting both conditions is scaled by 0.5
        // only, never by 0.5 and 0.8 together.
        if (player.m_20143_() || player.m_20202_() != null) {
            adjustedInaccuracy *= 0.5d;
        } else if (player.m_6047_()) {
            adjustedInaccuracy *= 0.8d;
        }

        // Only with RULE_MOVE_AFFECTS_AIM on is movement considered; walkStrength divides the
        // difference of the two f_ fields by m_6113_, and the result is combined with
        // inaccuracySprinting through Mth.m_14085_.
        if (player.m_9236_().m_46469_().m_46170_(AllGameRules.RULE_MOVE_AFFECTS_AIM).m_46223_()) {
            float walkStrength = (player.f_19787_ - player.f_19867_) / player.m_6113_();
            adjustedInaccuracy = Mth.m_14085_(adjustedInaccuracy, this.inaccuracySprinting, walkStrength);
        }

        Pair<Integer, Double> pcs = FireModeFeature.getPelletCountAndSpread(player, null, gun);
        // Pellet spread only adds to inaccuracy when the fire mode reports a positive pellet
        // count.
        if (pcs.getFirst() > 0) {
            adjustedInaccuracy += pcs.getSecond();
        }

        float accuracyModifier = AccuracyFeature.getAccuracyModifier(gun);
        // A modifier of 2.0 halves the inaccuracy; a modifier of 0 would divide by zero.
        cir.setReturnValue(adjustedInaccuracy / accuracyModifier);
    }

    @Inject(method = "hitScanTarget", at = @At(value = "INVOKE", target = "Lcom/vicmatskiv/pointblank/item/GunItem;handleBlockHit(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/phys/BlockHitResult;Lnet/minecraft/world/entity/Entity;)V"), remap = false)
    private void mixinOnHandleBlockHit(Player player, ItemStack gunStack, int slotIndex, int fireModeInstanceId, HitResult hitResult, double maxHitScanDistance, List<BlockPos> blockPosToDestroy, CallbackInfo ci) {
        // The injection point sits at the handleBlockHit call, so the hit result here is taken to
        // be a block hit.
        BlockHitResult blockHitResult = (BlockHitResult) hitResult;
        // Squared distance from the player's position to the m_252807_ point of the hit block, in
        // the same units tyh$calcDamage expects.
        double distanceToPlayerSq = player.m_20182_().m_82546_(blockHitResult.m_82425_().m_252807_()).m_82556_();
        // Negative damage is raised to 0 so the sound volume never goes below zero; the volume is
        // half the damage.
        double dmg = Math.max(tyh$calcDamage(gunStack, distanceToPlayerSq), 0);
        player.m_9236_().m_5594_(null,
                blockHitResult.m_82425_(),
                AllSounds.BULLET_IMPACT.get(),
                SoundSource.BLOCKS,
                (float) (dmg / 2f),
                1 + (player.m_217043_().m_188501_() - 0.5f) / 5f);
    }

    // Calculate dmg at a given distance
    @Unique
    private double tyh$calcDamage(ItemStack gunStack, double distanceToPlayerSq) {
        // The distance factor is 1 minus (distance / maxShootingDistance / 2) to the sixth power,
        // passed to Mth.m_14008_ with 0 and 1; at the full shooting distance it is 1 - 0.5^6 =
        // 0.984375, and at twice that distance it is 0.
        return FireModeFeature.getDamage(gunStack) * Mth.m_14008_(1d - Math.pow((Math.sqrt(distanceToPlayerSq) / this.maxShootingDistance) * 0.5d, 6d), 0d, 1d);
    }

    @WrapOperation(method = "handleClientHitScanFireRequest", at = @At(value = "INVOKE", target = "Lcom/vicmatskiv/pointblank/util/HitScan;getObjectsInCrosshair(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/Vec3;FDIDJLjava/util/function/Predicate;Ljava/util/function/Predicate;Ljava/util/List;)Ljava/util/List;"), remap = false)
    private List<HitResult> mixinOnScan(LivingEntity entity, Vec3 eyePos, Vec3 lookVec, float partialTicks,
                                        double maxDistance, int sampleCount, double accuracy, long seed,
                                        Predicate<Block> breakableBlocksPredicate,
                                        Predicate<Block> passThroughBlocksPredicate,
                                        List<BlockPos> blockPosToBreakOutput,
                                        Operation<List<HitResult>> original,
                                        @Local(ordinal = 0) int slotIndex) {
        // Only server-side player shooters send suppression; every other entity goes straight to
        // the original scan.
        if (entity instanceof ServerPlayer serverPlayer) {
            // slotIndex is the first int local of handleClientHitScanFireRequest, captured with
            // @Local, and selects the gun stack whose damage is used.
            ItemStack gunStack = serverPlayer.m_150109_().m_8020_(slotIndex);
            // The shot line runs from the eye position along the look vector for maxDistance.
            Vec3 endVec = eyePos.m_82549_(lookVec.m_82490_(maxDistance));
            Vector3d bp = VectorConversionsMCKt.toJOML(eyePos);
            Vector3d be = VectorConversionsMCKt.toJOML(endVec);
            for (Player p : serverPlayer.m_9236_().m_6907_()) {
                // Skips the shooter and any player for whom m_7500_ is true.
                if (p.equals(serverPlayer) || p.m_7500_()) {continue;}
                // Players riding a vehicle that Valkyrien Skies reports as managed by a ship are
                // skipped.
                if (p.m_20159_() && VSGameUtilsKt.getShipManaging(p.m_20201_()) != null) {continue;}
                // A negative dot product means the player is behind the shooter; the negated form
                // also skips a NaN result.
                if (!(lookVec.m_82526_(p.m_20182_().m_82546_(eyePos)) >=0d)) {continue;}
                // Teammates are skipped only when the shooter has a team, so two players with no
                // team never match here.
                if (serverPlayer.m_5647_() != null && Objects.equals(serverPlayer.m_5647_(), p.m_5647_())) {continue;}
                Vector3d po = VectorConversionsMCKt.toJOML(p.m_20182_());
                // JOML takes the squared radius, so 7*7 tests whether the shot segment passes
                // within 7 blocks of the player's position.
                if (Intersectiond.testLineSegmentSphere(bp, be, po, 7*7)) {
                    float passDistance = (float) p.m_20182_().m_82546_(VectorConversionsMCKt.toMinecraft(Intersectiond.findClosestPointOnLineSegment(bp.x, bp.y, bp.z, be.x, be.y, be.z, po.x, po.y, po.z,  new Vector3d()))).m_82553_();
                    // The 0.5 floor caps the intensity for near misses and avoids dividing by
                    // zero; for example 10 damage at a pass distance of 0.2 is sent as 10 / 0.5 =
                    // 20.
                    passDistance = Math.max(passDistance, 0.5f);
                    double distanceToPlayerSq = p.m_20182_().m_82546_(eyePos).m_82556_();
                    double dmg = tyh$calcDamage(gunStack, distanceToPlayerSq);
                    // Sent only to that player; the value grows with damage and falls with the
                    // distance by which the shot missed.
                    CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) p), new SuppressionPacket((float) (dmg/passDistance)));
                }
            }
        }
        // The original scan still runs with all its other arguments unchanged, but with
        // partialTicks forced to 0.
        return original.call(entity, eyePos, lookVec, 0.0F, maxDistance, sampleCount, accuracy, seed, breakableBlocksPredicate, passThroughBlocksPredicate, blockPosToBreakOutput);
    }
}
