// Stand-in for Ritchie's Projectile Lib's ScreenShakeContext (not the mod's code): no shake.
package rbasamoyai.ritchiesprojectilelib.effects.screen_shake;

public class ScreenShakeContext {
    public float getDeltaYaw() { return 0; }
    public float getDeltaPitch() { return 0; }
}
