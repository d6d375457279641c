// Stand-in for Valkyrien Skies' BlockStateInfoProvider (not VS's code).
package org.valkyrienskies.mod.common;

import java.util.List;
import kotlin.Triple;
import net.minecraft.world.level.block.state.BlockState;
import org.valkyrienskies.core.apigame.world.chunks.BlockType;
import org.valkyrienskies.physics_api.voxel.Lod1LiquidBlockState;
import org.valkyrienskies.physics_api.voxel.Lod1SolidBlockState;

public interface BlockStateInfoProvider {
    int getPriority();
    BlockType getBlockStateType(BlockState state);
    Double getBlockStateMass(BlockState state);
    List<Triple<Integer, Integer, Integer>> getBlockStateData();
    List<Lod1LiquidBlockState> getLiquidBlockStates();
    List<Lod1SolidBlockState> getSolidBlockStates();
}
