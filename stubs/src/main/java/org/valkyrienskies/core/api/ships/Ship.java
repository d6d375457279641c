// Stand-in for Valkyrien Skies' Ship (not VS's code): only the members this mod calls.
package org.valkyrienskies.core.api.ships;

import org.joml.Matrix4dc;
import org.joml.Vector3dc;
import org.valkyrienskies.core.api.ships.properties.ShipTransform;

public interface Ship {
    String getSlug();
    ShipTransform getTransform();
    Vector3dc getVelocity();
    Vector3dc getOmega();
    default Matrix4dc getShipToWorld() { return getTransform().getShipToWorld(); }
    default Matrix4dc getWorldToShip() { return getTransform().getWorldToShip(); }
}
