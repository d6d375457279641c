// Stand-in for Minecraft's LevelReader (not the game's code).
package net.minecraft.world.level;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
public interface LevelReader extends BlockGetter {
    Iterable<VoxelShape> m_186431_(Entity e, AABB b);
}
