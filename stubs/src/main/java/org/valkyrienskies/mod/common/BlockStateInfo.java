// Stand-in for Valkyrien Skies' BlockStateInfo (not VS's code): keeps the providers and asks them by priority.
package org.valkyrienskies.mod.common;

import java.util.Comparator;
import java.util.Objects;
import net.minecraft.core.Registry;
import net.minecraft.world.level.block.state.BlockState;
import org.valkyrienskies.core.apigame.world.chunks.BlockType;

public class BlockStateInfo {
    public static final BlockStateInfo INSTANCE = new BlockStateInfo();
    private final Registry<BlockStateInfoProvider> REGISTRY = new Registry<>();
    public Registry<BlockStateInfoProvider> getREGISTRY() { return REGISTRY; }
    public BlockType getBlockStateType(BlockState state) {
        return REGISTRY.entries.values().stream().sorted(Comparator.comparingInt(p -> -p.getPriority()))
                .map(p -> p.getBlockStateType(state)).filter(Objects::nonNull).findFirst().orElse(null);
    }
}
