// Stand-in for Create Big Cannons' AutocannonPlumeParticleData (not the mod's code): spawns nothing.
package rbasamoyai.createbigcannons.effects.particles.plumes;

import net.minecraft.core.particles.ParticleOptions;

public class AutocannonPlumeParticleData implements ParticleOptions {
    public AutocannonPlumeParticleData(float scale) {}
}
