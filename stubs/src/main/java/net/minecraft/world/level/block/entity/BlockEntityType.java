// Stand-in for Minecraft's BlockEntityType (not the game's code): called members only.
package net.minecraft.world.level.block.entity;
public class BlockEntityType<T extends BlockEntity> {}
