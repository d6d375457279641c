// Stand-in for Create's Contraption (not Create's code): only the members this mod calls.
package com.simibubi.create.content.contraptions;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class Contraption {
    public Map<BlockPos, BlockEntity> presentBlockEntities = new HashMap<>();
    public BlockPos anchor; // the block the structure was assembled from
}
