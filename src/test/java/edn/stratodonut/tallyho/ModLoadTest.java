/*
 * Starts the game through the test launcher and checks that the mod's registrations took effect:
 * exact counts of its items, entity types and sound events, one entity type from createbigcannons,
 * its game rules, its client config, its key bindings and its key handler on the Forge event bus.
 * The packet check compares the network channel with the compiled classes of the network package.
 * Because every count is exact, adding an item, entity or sound means changing the matching number
 * here.
 */
package edn.stratodonut.tallyho;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.foundation.networking.SimplePacketBase;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    /**
     * Counts only the keys whose m_135827_ equals TallyhoMod.MOD_ID, so entries from other mods in
     * the same registry leave the expected totals alone.
     */
    static long ours(IForgeRegistry<?> r) {
        return r.getKeys().stream().filter(k -> k.m_135827_().equals(TallyhoMod.MOD_ID)).count();
    }

    @Test
    void launcherLoadsTheMod() throws Exception {
        Launcher l = Launcher.start();
        assertEquals(14, ours(ForgeRegistries.ITEMS));
        assertEquals(16, ours(ForgeRegistries.ENTITY_TYPES));
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("createbigcannons", "fire_blob_burst")));
        assertEquals(6, ours(ForgeRegistries.SOUND_EVENTS));
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(TallyhoMod.asResource("bullet_whizz")), AllSounds.BULLET_WHIZZ.get());
        // Only rule names are compared, and containsAll lets other rules exist beside these three.
        Set<String> rules = GameRules.RULES.keySet().stream().map(GameRules.Key::m_46328_).collect(Collectors.toSet());
        assertTrue(rules.containsAll(Set.of("limitF5", "movementAffectsAim", "proneClipIntoShips")));

        // The keys of the channel's message map are the registered packet classes; the loop below
        // checks membership against this set.
        Set<Class<?>> packets = CreateTypePacketHandler.getChannel().messages.keySet();
        try (var files = Files.list(Path.of(CreateTypePacketHandler.class.getResource(".").toURI()))) {
            // Each file name in the package directory of CreateTypePacketHandler, with ".class"
            // removed, is loaded as a class of that package. Abstract classes and classes outside
            // SimplePacketBase are skipped, so every concrete packet class there must be
            // registered or the test fails with its name.
            for (String n : files.map(p -> p.getFileName().toString().replace(".class", "")).toList()) {
                Class<?> c = Class.forName("edn.stratodonut.tallyho.network." + n);
                if (SimplePacketBase.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
                    assertTrue(packets.contains(c), n + " is not registered");
            }
        }

        assertNotNull(ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        assertFalse(AllConfigs.client().disableQuickExit.get());

        // Exactly nine key mappings use the "key.categories.tallyho" category, so a new key in
        // that category changes this count.
        assertEquals(9, Arrays.stream(l.client.f_91066_.f_92059_).filter(k -> k.m_90858_().equals("key.categories.tallyho")).count());
        assertTrue(Arrays.asList(l.client.f_91066_.f_92059_).contains(KeyBinds.KEY_DESIGNATE));
        assertTrue(((EventBus) MinecraftForge.EVENT_BUS).registered.contains(KeypressHandler.get()));
    }
}
