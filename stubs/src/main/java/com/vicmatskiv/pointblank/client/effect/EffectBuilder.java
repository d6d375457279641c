// Stand-in for Point Blank's EffectBuilder (not the mod's code): a type only.
package com.vicmatskiv.pointblank.client.effect;

public interface EffectBuilder<T extends EffectBuilder<T, E>, E> {
}
