// Stand-in for Create Big Cannons' CBCSoundEvents (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.index;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class CBCSoundEvents {
    public static final SoundEntry FIRE_MACHINE_GUN = new SoundEntry("fire_machine_gun");

    public static class SoundEntry {
        private final SoundEvent event;

        SoundEntry(String id) { event = SoundEvent.m_262824_(new ResourceLocation("createbigcannons", id)); }

        public SoundEvent getMainEvent() { return event; }
    }
}
