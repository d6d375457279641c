/*
 * Declares six gun-related methods that take player, item stack, fire mode, level and hit-result
 * arguments. They cover adjusting inaccuracy with a zoom flag, finding the first compatible
 * AmmoItem for a fire mode, the maximum server shooting distance, applying a hitscan hit with a
 * seed, slot, distance and block positions, a per-stack long seed, and the effect builders for
 * each fire phase.
 */
package edn.stratodonut.tallyho.mixinducks;

import com.vicmatskiv.pointblank.client.effect.EffectBuilder;
import com.vicmatskiv.pointblank.item.AmmoItem;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

public interface MixinGunItemDuck
{
   double tyh$AdjustInaccuracy(Player player, ItemStack item, boolean zooming);

   AmmoItem tyh$getFirstCompatibleProjectile(ItemStack stack, FireModeInstance fireMode);

   double tyh$getMaxServerShootingDistance(ItemStack stack, boolean aiming, ServerLevel level);

   void tyh$hitScanTarget(Player player, ItemStack stack, int slot, int seed, HitResult hitResult, double distance, List<BlockPos> blockPositions);

   long tyh$getOrAssignRandomSeed(ItemStack stack);

   List<Supplier<EffectBuilder<? extends EffectBuilder<?, ?>, ?>>> tyh$getPhaseBuilders(GunItem.FirePhase phase);
}
