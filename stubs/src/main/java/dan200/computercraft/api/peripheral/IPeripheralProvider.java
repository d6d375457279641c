// Stand-in for CC: Tweaked's IPeripheralProvider (not CC's code).
package dan200.computercraft.api.peripheral;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

public interface IPeripheralProvider {
    LazyOptional<IPeripheral> getPeripheral(Level level, BlockPos pos, Direction side);
}
