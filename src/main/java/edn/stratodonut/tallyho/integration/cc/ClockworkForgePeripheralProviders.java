/*
 * Connects ComputerCraft to Clockwork flap bearings: register() adds a provider to ComputerCraft,
 * and when asked about a block position, that provider wraps any FlapBearingBlockEntity found
 * there in a FlapBearingPeripheral.
 */
package edn.stratodonut.tallyho.integration.cc;

import dan200.computercraft.api.ForgeComputerCraftAPI;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.IPeripheralProvider;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LazyOptional;

import org.valkyrienskies.clockwork.content.contraptions.flap.FlapBearingBlockEntity;

public class ClockworkForgePeripheralProviders {
    /**
     * The provider takes no effect until this is called.
     */
    public static void register() {
        ForgeComputerCraftAPI.registerPeripheralProvider(new ClockworkPeripheralProvider());
    }

    /**
     * Provides Clockwork peripherals
     */
    public static class ClockworkPeripheralProvider implements IPeripheralProvider {
        @Nonnull
        @Override
        public LazyOptional<IPeripheral> getPeripheral(@Nonnull Level level, @Nonnull BlockPos blockPos, @Nonnull Direction direction) {
            // The direction is ignored, so every side of a flap bearing exposes the same
            // peripheral.
            final BlockEntity blockEntity = level.m_7702_(blockPos);
            if (blockEntity instanceof FlapBearingBlockEntity flapBearingBlockEntity) {
                // LazyOptional.of defers building the peripheral; any other block entity, or none,
                // gives an empty result.
                return LazyOptional.of(() -> new FlapBearingPeripheral(flapBearingBlockEntity));
            }
            return LazyOptional.empty();
        }
    }
}
