// Stand-in for Valkyrien Skies' ServerShip (not VS's code): only the members this mod calls.
package org.valkyrienskies.core.api.ships;

import org.valkyrienskies.core.api.ships.properties.ShipInertiaData;

public interface ServerShip extends Ship {
    <T> T getAttachment(Class<T> type);
    ShipInertiaData getInertiaData();
}
