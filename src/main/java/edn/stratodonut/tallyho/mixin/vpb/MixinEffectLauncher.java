/*
 * Lets callers reach an EffectLauncher's per-phase lists of effect builder suppliers through
 * MixinEffectLauncherDuck.
 */
package edn.stratodonut.tallyho.mixin.vpb;

import com.vicmatskiv.pointblank.client.effect.EffectBuilder;
import com.vicmatskiv.pointblank.client.effect.EffectLauncher;
import com.vicmatskiv.pointblank.item.GunItem;

import edn.stratodonut.tallyho.mixinducks.MixinEffectLauncherDuck;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = EffectLauncher.class, remap = false)
public abstract class MixinEffectLauncher implements MixinEffectLauncherDuck {

    @Shadow
    private Map<GunItem.FirePhase, List<Supplier<EffectBuilder<? extends EffectBuilder<?, ?>, ?>>>> effectBuilders;

    @Override
    @Nonnull
    public List<Supplier<EffectBuilder<? extends EffectBuilder<?, ?>, ?>>> tyh$getPhaseBuilders(GunItem.FirePhase phase) {
        // computeIfAbsent stores the new empty list in the map, so suppliers a caller adds to the
        // returned list stay registered for that phase, and the result is never null.
        return this.effectBuilders.computeIfAbsent(phase, k -> new ArrayList<>());
    }
}
