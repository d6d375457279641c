// Stand-in for Minecraft's Blocks (not the game's code).
package net.minecraft.world.level.block;
import net.minecraft.world.level.material.Fluids;
public class Blocks {
    public static final Block f_50016_ = new Block(true, false, false, Fluids.f_76191_), f_50069_ = new Block(), f_50330_ = new Block(false, true, true, Fluids.f_76191_);
}
