// Stand-in for Valkyrien Skies' Lod1LiquidBlockState (not VS's code): the type only.
package org.valkyrienskies.physics_api.voxel;

public class Lod1LiquidBlockState {}
