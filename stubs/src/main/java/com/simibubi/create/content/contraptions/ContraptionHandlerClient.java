// Stand-in for Create's ContraptionHandlerClient (not Create's code): the type only.
package com.simibubi.create.content.contraptions;

public class ContraptionHandlerClient {}
