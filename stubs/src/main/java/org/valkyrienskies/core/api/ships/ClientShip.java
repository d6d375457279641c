// Stand-in for Valkyrien Skies' ClientShip (not VS's code): the type only.
package org.valkyrienskies.core.api.ships;

public interface ClientShip extends Ship {}
