// Stand-in for Create Big Cannons' TrailSmokeParticleData (not the mod's code): spawns nothing.
package rbasamoyai.createbigcannons.effects.particles.smoke;

import net.minecraft.core.particles.ParticleOptions;

public class TrailSmokeParticleData implements ParticleOptions {
    public TrailSmokeParticleData(int lifetime) {}
}
