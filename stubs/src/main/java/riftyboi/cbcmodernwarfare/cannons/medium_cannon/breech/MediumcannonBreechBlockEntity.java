// Stand-in for CBC Modern Warfare's MediumcannonBreechBlockEntity (not the mod's code): the breech's input buffer and loading cooldown.
package riftyboi.cbcmodernwarfare.cannons.medium_cannon.breech;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import riftyboi.cbcmodernwarfare.cannons.medium_cannon.MediumcannonBlockEntity;

public class MediumcannonBreechBlockEntity extends MediumcannonBlockEntity {
    private ItemStack inputBuffer = ItemStack.f_41583_;
    private int loadingCooldown;

    public MediumcannonBreechBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public boolean canBeAutomaticallyLoaded() { return loadingCooldown <= 0; }
    public ItemStack getInputBuffer() { return inputBuffer; }
    public void clearInputBuffer() { inputBuffer = ItemStack.f_41583_; }
    public void setInputBuffer(ItemStack stack) { inputBuffer = stack; }
    public void setLoadingCooldown(int cooldown) { loadingCooldown = cooldown; }
}
