// Stand-in for Valkyrien Skies' Lod1SolidBlockState (not VS's code): the type only.
package org.valkyrienskies.physics_api.voxel;

public class Lod1SolidBlockState {}
