/*
 * Mod entry point: the constructor registers items, entities, sounds, game rules, packets and the
 * config, then subscribes this instance to the mod bus. Common setup then queues block-state and
 * peripheral registration onto the main thread through enqueueWork, and client setup puts the
 * keypress handler on the Forge bus.
 */
package edn.stratodonut.tallyho;

import com.simibubi.create.foundation.data.CreateRegistrate;

import edn.stratodonut.tallyho.integration.cc.ClockworkForgePeripheralProviders;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TallyhoMod.MOD_ID)
public class TallyhoMod {
    public static final String MOD_ID = "tallyho";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final CreateRegistrate REGISTRATE = CreateRegistrate.create(MOD_ID);

    public TallyhoMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        REGISTRATE.registerEventListeners(modBus);
        AllItems.register();
        AllEntities.register();
        AllSounds.register(modBus);
        AllGameRules.init();
        CreateTypePacketHandler.registerPackets();
        AllConfigs.register();
        // The class has no @Mod.EventBusSubscriber, so without this call the two @SubscribeEvent
        // instance methods would never receive their setup events.
        modBus.register(this);
    }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            NonSolidBlockstateProvider.init();
            ClockworkForgePeripheralProviders.register();
        });
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(KeypressHandler.get());
    }

    public static void warn(String format, Object... args) {
        LOGGER.warn(format, args);
    }

    public static ResourceLocation asResource(String path) {
        // Puts path under MOD_ID, so "seat" becomes tallyho:seat.
        return new ResourceLocation(MOD_ID, path);
    }
}
