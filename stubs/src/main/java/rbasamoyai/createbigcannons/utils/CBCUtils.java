// Stand-in for Create Big Cannons' CBCUtils (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.utils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class CBCUtils {
    public static void playBlastLikeSoundOnServer(ServerLevel level, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, float radius) {
        level.m_6263_(null, x, y, z, sound, source, volume, pitch);
    }
}
