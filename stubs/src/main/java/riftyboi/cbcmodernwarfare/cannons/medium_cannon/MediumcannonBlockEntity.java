// Stand-in for CBC Modern Warfare's MediumcannonBlockEntity (not the mod's code): only the members this mod calls.
package riftyboi.cbcmodernwarfare.cannons.medium_cannon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MediumcannonBlockEntity extends BlockEntity {
    public MediumcannonBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
