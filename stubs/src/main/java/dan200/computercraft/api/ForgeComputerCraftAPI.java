// Stand-in for CC: Tweaked's ForgeComputerCraftAPI (not CC's code): keeps the peripheral providers and asks them in turn.
package dan200.computercraft.api;

import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.IPeripheralProvider;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class ForgeComputerCraftAPI {
    public static final List<IPeripheralProvider> PROVIDERS = new ArrayList<>();
    public static void registerPeripheralProvider(IPeripheralProvider provider) { PROVIDERS.add(provider); }
    public static IPeripheral getPeripheral(Level level, BlockPos pos, Direction side) {
        for (IPeripheralProvider p : PROVIDERS) {
            IPeripheral found = p.getPeripheral(level, pos, side).map(x -> x).orElse(null);
            if (found != null) return found;
        }
        return null;
    }
}
