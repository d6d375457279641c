// Stand-in for Clockwork's FlapBearingBlockEntity (not Clockwork's code): a plain block entity.
package org.valkyrienskies.clockwork.content.contraptions.flap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FlapBearingBlockEntity extends BlockEntity {
    public FlapBearingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
