// Stand-in for Create Big Cannons' CreateBigCannons (not the mod's code): only the members this mod calls.
package rbasamoyai.createbigcannons;

import com.simibubi.create.foundation.data.CreateRegistrate;

public class CreateBigCannons {
    public static final CreateRegistrate REGISTRATE = CreateRegistrate.create("createbigcannons").registerEventListeners(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
}
