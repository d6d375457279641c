// Stand-in for Create's CopycatBlock (not Create's code): the mixin target only.
package com.simibubi.create.content.decoration.copycat;

public abstract class CopycatBlock {}
