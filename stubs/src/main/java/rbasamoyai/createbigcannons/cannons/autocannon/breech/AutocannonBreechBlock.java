// Stand-in for Create Big Cannons' AutocannonBreechBlock (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.cannons.autocannon.breech;

import net.minecraft.world.level.block.Block;
import rbasamoyai.createbigcannons.cannons.autocannon.material.AutocannonMaterial;

public class AutocannonBreechBlock extends Block {
    private final AutocannonMaterial material;

    public AutocannonBreechBlock(AutocannonMaterial material) { this.material = material; }

    public AutocannonMaterial getAutocannonMaterial() { return material; }
}
