// Stand-in for Minecraft's Shapes (not the game's code).
package net.minecraft.world.phys.shapes;
import net.minecraft.world.phys.AABB;
public final class Shapes {
    static final VoxelShape EMPTY = new VoxelShape(null), BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83144_() { return BLOCK; }
    public static VoxelShape m_83064_(AABB b) { return new VoxelShape(b); }
    /**
     * Ignores op and only tests box overlap, while Minecraft applies the op.
     */
    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) { return a.box != null && b.box != null && a.box.m_82381_(b.box); }
}
