/*
 * Integration tests that each start a level through Launcher.start() and check the mod's links
 * with other mods: explosions beside fuel tanks, block types reported to Valkyrien Skies, flap
 * bearing peripherals for ComputerCraft, and the mixin config against the compiled mixin classes.
 * explodeBesideTank starts a fresh Launcher on every call, so its two uses in one test don't share
 * a level.
 */
package edn.stratodonut.tallyho;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jesz.createdieselgenerators.other.FuelTypeManager;
import com.simibubi.create.AllBlocks;
import dan200.computercraft.api.ForgeComputerCraftAPI;
import edn.stratodonut.tallyho.integration.cc.FlapBearingPeripheral;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;
import org.valkyrienskies.clockwork.content.contraptions.flap.FlapBearingBlockEntity;
import org.valkyrienskies.core.impl.game.BlockTypeImpl;
import org.valkyrienskies.mod.common.BlockStateInfo;

class ModIntegrationTest {
    /**
     * The explosion centre (1.5, 64.5, 0.5) lies 1 block from TANK's centre and 5 from FAR's,
     * beyond its 1.5 power, so FAR's state shows what the tank's contents did.
     */
    static final BlockPos TANK = new BlockPos(0, 64, 0), FAR = new BlockPos(6, 64, 0);

    static boolean explodeBesideTank(Fluid content) {
        Launcher l = Launcher.start();
        l.level.m_46597_(TANK, Blocks.f_50069_.m_49966_());
        l.level.m_46597_(FAR, Blocks.f_50069_.m_49966_());
        // The block entity answers only FLUID_HANDLER, with a handler that reports 1000 units of
        // the given fluid; every other capability is empty.
        l.level.m_151523_(new BlockEntity(null, TANK, Blocks.f_50069_.m_49966_()) {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) {
                return c == ForgeCapabilities.FLUID_HANDLER ? LazyOptional.of(() -> (T) (IFluidHandler) tank -> new FluidStack(content, 1000)) : LazyOptional.empty();
            }
        });
        l.level.m_255391_(null, 1.5, 64.5, 0.5, 1.5f, Level.ExplosionInteraction.BLOCK);
        // The tank block must go in every case; the return value reports FAR, which tells a fuel
        // blast apart from the plain explosion.
        assertTrue(l.level.m_8055_(TANK).m_60795_());
        return l.level.m_8055_(FAR).m_60795_();
    }

    @Test
    void anExplosionBlowsUpAFuelTankButNotWater() {
        // Putting the new fluid in FuelTypeManager.FUELS with value 1 is what makes it count as
        // fuel; water, which is not in the map, must leave FAR standing.
        Fluid diesel = new Fluid();
        FuelTypeManager.FUELS.put(diesel, 1f);
        assertTrue(explodeBesideTank(diesel));
        assertFalse(explodeBesideTank(net.minecraft.world.level.material.Fluids.f_76193_));
    }

    @Test
    void redstoneLinksAreNonSolidToVs() {
        Launcher.start();
        // A redstone link must map to exactly the instance from BlockTypeImpl.a.a(), while the
        // plain block gets null.
        assertSame(BlockTypeImpl.a.a(), BlockStateInfo.INSTANCE.getBlockStateType(AllBlocks.REDSTONE_LINK.get().m_49966_()));
        assertNull(BlockStateInfo.INSTANCE.getBlockStateType(Blocks.f_50069_.m_49966_()));
    }

    @Test
    void aFlapBearingIsAPeripheral() {
        Launcher l = Launcher.start();
        BlockPos pos = new BlockPos(2, 64, 2);
        l.level.m_151523_(new FlapBearingBlockEntity(null, pos, Blocks.f_50069_.m_49966_()));
        // A plain block entity above the bearing and the empty position below must both give null,
        // so only the FlapBearingBlockEntity yields a FlapBearingPeripheral.
        l.level.m_151523_(new BlockEntity(null, pos.m_7494_(), Blocks.f_50069_.m_49966_()));
        assertInstanceOf(FlapBearingPeripheral.class, ForgeComputerCraftAPI.getPeripheral(l.level, pos, Direction.UP));
        assertNull(ForgeComputerCraftAPI.getPeripheral(l.level, pos.m_7494_(), Direction.UP));
        assertNull(ForgeComputerCraftAPI.getPeripheral(l.level, pos.m_7495_(), Direction.UP));
    }

    @Test
    void mixinConfigListsEveryMixin() throws Exception {
        JsonObject json = JsonParser.parseReader(new InputStreamReader(ModIntegrationTest.class.getResourceAsStream("/tallyho.mixins.json"))).getAsJsonObject();
        String pkg = json.get("package").getAsString();
        Set<String> listed = new HashSet<>();
        for (String list : new String[]{"mixins", "client"})
            json.getAsJsonArray(list).forEach(e -> assertTrue(listed.add(pkg + "." + e.getAsString()), e + " listed twice"));
        // Loads without initialising, so any listed name without a class fails with
        // ClassNotFoundException.
        for (String c : listed) Class.forName(c, false, getClass().getClassLoader());
        Path root = Path.of(TallyhoMod.class.getResource("mixin").toURI());
        try (Stream<Path> files = Files.walk(root)) {
            // Every top-level class file under the mixin package must be listed; nested classes,
            // whose names contain '$', are skipped.
            files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .forEach(n -> assertTrue(listed.contains(pkg + "." + n.replace(".class", "").replace('/', '.')), n + " not listed"));
        }
    }
}
