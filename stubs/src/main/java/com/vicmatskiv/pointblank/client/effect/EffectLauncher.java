// Stand-in for Point Blank's EffectLauncher (not the mod's code): a type only.
package com.vicmatskiv.pointblank.client.effect;

public class EffectLauncher {
}
