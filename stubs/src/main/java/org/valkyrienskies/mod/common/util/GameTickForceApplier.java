// Stand-in for Valkyrien Skies' GameTickForceApplier (not VS's code): physics is not simulated.
package org.valkyrienskies.mod.common.util;

import org.joml.Vector3dc;

public class GameTickForceApplier {
    public void applyInvariantForceToPos(Vector3dc force, Vector3dc pos) {}
}
