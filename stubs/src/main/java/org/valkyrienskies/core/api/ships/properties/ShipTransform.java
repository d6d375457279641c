// Stand-in for Valkyrien Skies' ShipTransform (not VS's code): only the members this mod calls.
package org.valkyrienskies.core.api.ships.properties;

import org.joml.Matrix4dc;
import org.joml.Quaterniondc;
import org.joml.Vector3dc;

public interface ShipTransform {
    Vector3dc getPositionInWorld();
    Vector3dc getPositionInShip();
    Quaterniondc getShipToWorldRotation();
    Matrix4dc getShipToWorld();
    Matrix4dc getWorldToShip();
}
