// Stand-in for Create Big Cannons' CBCBlocks (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons.index;

import com.tterrag.registrate.util.entry.BlockEntry;
import net.minecraft.resources.ResourceLocation;
import rbasamoyai.createbigcannons.cannons.autocannon.breech.AutocannonBreechBlock;
import rbasamoyai.createbigcannons.cannons.autocannon.material.AutocannonMaterial;

public class CBCBlocks {
    public static final BlockEntry<AutocannonBreechBlock> STEEL_AUTOCANNON_BREECH = new BlockEntry<>(
            new ResourceLocation("createbigcannons", "steel_autocannon_breech"), () -> new AutocannonBreechBlock(AutocannonMaterial.STEEL));
}
