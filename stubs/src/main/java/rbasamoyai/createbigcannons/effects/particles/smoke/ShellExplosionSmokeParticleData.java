// Stand-in for Create Big Cannons' ShellExplosionSmokeParticleData (not the mod's code): spawns nothing.
package rbasamoyai.createbigcannons.effects.particles.smoke;

import net.minecraft.core.particles.ParticleOptions;

public class ShellExplosionSmokeParticleData implements ParticleOptions {
    public ShellExplosionSmokeParticleData(int lifetime, float scale) {}
}
