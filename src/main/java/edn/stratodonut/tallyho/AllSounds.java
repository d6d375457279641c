/*
 * Registers six sound events in the tallyho namespace through a Forge DeferredRegister, which
 * stays idle until register(eventBus) attaches it to the mod event bus.
 */
package edn.stratodonut.tallyho;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AllSounds {
    /**
     * Declared before the RegistryObject fields because static initializers run in order and
     * registerSoundEvents reads SOUND_EVENTS.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tallyho");

    public static final RegistryObject<SoundEvent> HELI_LOOP = registerSoundEvents("heli_loop");
    public static final RegistryObject<SoundEvent> BULLET_WHIZZ = registerSoundEvents("bullet_whizz");
    public static final RegistryObject<SoundEvent> BULLET_IMPACT = registerSoundEvents("bullet_impact");
    public static final RegistryObject<SoundEvent> AIM9_SEEK = registerSoundEvents("aim9_seek");
    public static final RegistryObject<SoundEvent> AIM9_LOCK = registerSoundEvents("aim9_lock");
    public static final RegistryObject<SoundEvent> MISSILE_LAUNCH = registerSoundEvents("missile_launch");

    private static RegistryObject<SoundEvent> registerSoundEvents(String name){
        // Each sound's id is tallyho plus the given name, so "heli_loop" becomes
        // tallyho:heli_loop. The lambda defers creating the SoundEvent until the registry asks for
        // it.
        return SOUND_EVENTS.register(name, ()-> SoundEvent.m_262824_(new ResourceLocation("tallyho",name)));
    }
    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }
}
