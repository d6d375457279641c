// Stand-in for Create's StructureTransform (not Create's code): the type only.
package com.simibubi.create.content.contraptions;

public class StructureTransform {}
