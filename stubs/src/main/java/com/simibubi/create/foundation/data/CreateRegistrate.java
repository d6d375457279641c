// Stand-in for Create's CreateRegistrate (not Create's code): a Registrate for one mod id.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.AbstractRegistrate;

public class CreateRegistrate extends AbstractRegistrate<CreateRegistrate> {
    protected CreateRegistrate(String modid) { super(modid); }
    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
}
