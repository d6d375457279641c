// Stand-in for Create's InputEvents (not Create's code): the mixin target only.
package com.simibubi.create.foundation.events;

public class InputEvents {}
