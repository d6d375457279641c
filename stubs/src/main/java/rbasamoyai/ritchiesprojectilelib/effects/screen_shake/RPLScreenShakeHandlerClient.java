// Stand-in for Ritchie's Projectile Lib's RPLScreenShakeHandlerClient (not the mod's code): never shakes.
package rbasamoyai.ritchiesprojectilelib.effects.screen_shake;

public class RPLScreenShakeHandlerClient {
    public static ScreenShakeContext getScreenShake(float partialTicks) { return new ScreenShakeContext(); }
}
