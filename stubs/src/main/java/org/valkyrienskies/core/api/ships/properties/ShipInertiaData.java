// Stand-in for Valkyrien Skies' ShipInertiaData (not VS's code): only the members this mod calls.
package org.valkyrienskies.core.api.ships.properties;

public interface ShipInertiaData { double getMass(); }
