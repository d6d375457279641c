// Stand-in for Minecraft's VoxelShape (not the game's code).
package net.minecraft.world.phys.shapes;
import net.minecraft.world.phys.AABB;
import java.util.List;
/**
 * Holds one box at most, unlike game shapes.
 */
public class VoxelShape {
    final AABB box;
    VoxelShape(AABB box) { this.box = box; }
    public boolean m_83281_() { return box == null; }
    public AABB m_83215_() { if (box == null) throw new UnsupportedOperationException("No bounds for empty shape."); return box; }
    public List<AABB> m_83299_() { return box == null ? List.of() : List.of(box); }
}
