// Stand-in for Minecraft's BooleanOp (not the game's code).
package net.minecraft.world.phys.shapes;
public interface BooleanOp {
    BooleanOp f_82689_ = new BooleanOp() {};
}
