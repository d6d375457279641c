// Stand-in for Minecraft's Block (not the game's code).
package net.minecraft.world.level.block;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
public class Block extends BlockBehaviour implements ItemLike {
    public final boolean air, collides, signal;
    public final Fluid fluid;
    final BlockState state = new BlockState(this);
    public Block() { this(Properties.m_284310_()); }
    public Block(Properties p) { this(false, true, false, Fluids.f_76191_); }
    public Block(boolean air, boolean collides, boolean signal, Fluid fluid) { this.air = air; this.collides = collides; this.signal = signal; this.fluid = fluid; }
    public BlockState m_49966_() { return state; }
    /**
     * Returns null, where Minecraft's Block gives the air item when no item is mapped.
     */
    public Item m_5456_() { return null; }
}
