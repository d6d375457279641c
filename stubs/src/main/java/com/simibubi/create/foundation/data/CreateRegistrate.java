// Stand-in for Create's CreateRegistrate (not Create's code). Launcher: AbstractRegistrate.ALL lists registrates; entries reach ForgeRegistries on RegisterEvent; getRenderers() entity entry -> renderer factory (call get().apply(ctx)).
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.AbstractRegistrate;

public class CreateRegistrate extends AbstractRegistrate<CreateRegistrate> {
    protected CreateRegistrate(String modid) { super(modid); }
    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
}
