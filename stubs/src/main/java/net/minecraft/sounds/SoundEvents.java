// Stand-in for Minecraft's SoundEvents (not the game's code).
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
public class SoundEvents {
    public static final SoundEvent f_12088_ = SoundEvent.m_262824_(new ResourceLocation("block.lever.click")),
            f_12011_ = SoundEvent.m_262824_(new ResourceLocation("block.iron_trapdoor.close"));
}
