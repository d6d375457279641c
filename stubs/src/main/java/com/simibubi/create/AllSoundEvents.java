// Stand-in for Create's AllSoundEvents (not Create's code): sounds play nothing.
package com.simibubi.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AllSoundEvents {
    public static final SoundEntry PECULIAR_BELL_USE = new SoundEntry(), CONTROLLER_CLICK = new SoundEntry();
    public static class SoundEntry {
        /**
         * Both play methods here are empty, while Create's play the sound.
         */
        public void play(Level level, Player player, double x, double y, double z, float volume, float pitch) {}

        public void play(Level level, Player player, BlockPos pos, float volume, float pitch) {}
    }
}
