// Stand-in for Valkyrien Skies' VsShipShaderOverlays (not VS's code): the mixin target only.
package org.valkyrienskies.mod.compat.shader;

public class VsShipShaderOverlays {}
