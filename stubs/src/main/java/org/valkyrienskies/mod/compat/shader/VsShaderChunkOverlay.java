// Stand-in for Valkyrien Skies' VsShaderChunkOverlay (not VS's code): only the members this mod calls.
package org.valkyrienskies.mod.compat.shader;

public class VsShaderChunkOverlay {
    public record ShipShaderOverlayData(float[] color) {}
}
