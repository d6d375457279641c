/*
 * Supplies Valkyrien Skies block-state information with priority 128, giving one block type to
 * redstone links, copycat boards and blocks in one block tag. For every other state it returns
 * null. `init` registers one instance in the block-state info registry under the `tallyho:data`
 * name.
 */
package edn.stratodonut.tallyho;

import com.copycatsplus.copycats.CCBlocks;
import com.simibubi.create.AllBlocks;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.Triple;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.valkyrienskies.core.apigame.world.chunks.BlockType;
import org.valkyrienskies.core.impl.game.BlockTypeImpl;
import org.valkyrienskies.mod.common.BlockStateInfo;
import org.valkyrienskies.mod.common.BlockStateInfoProvider;
import org.valkyrienskies.physics_api.voxel.Lod1LiquidBlockState;
import org.valkyrienskies.physics_api.voxel.Lod1SolidBlockState;

public class NonSolidBlockstateProvider implements BlockStateInfoProvider {
    @Override
    public int getPriority() {
        return 128;
    }

    @Override
    public @Nullable BlockType getBlockStateType(@NotNull BlockState blockState) {
        // All three checks lead to the same returned type.
        if (AllBlocks.REDSTONE_LINK.has(blockState)
                || blockState.m_204336_(BlockTags.f_13035_) || CCBlocks.COPYCAT_BOARD.has(blockState))
            return BlockTypeImpl.a.a();
        // Returning null gives no type for this state.
        return null;
    }

    public static void init() {
        Registry.m_122965_(BlockStateInfo.INSTANCE.getREGISTRY(), new ResourceLocation("tallyho", "data"), new NonSolidBlockstateProvider());
    }

    @Override
    public @Nullable Double getBlockStateMass(@NotNull BlockState blockState) {
        // Null gives no mass for any state.
        return null;
    }

    @Override
    public @NotNull List<Triple<Integer, Integer, Integer>> getBlockStateData() {
        // Calling this, or either of the two list getters below, throws.
        throw new NotImplementedError();
    }

    @Override
    public @NotNull List<Lod1LiquidBlockState> getLiquidBlockStates() {
        throw new NotImplementedError();
    }

    @Override
    public @NotNull List<Lod1SolidBlockState> getSolidBlockStates() {
        throw new NotImplementedError();
    }
}
