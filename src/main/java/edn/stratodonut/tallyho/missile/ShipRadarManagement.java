/*
 * Keeps one client-side Valkyrien Skies ship in a static field; each init call replaces it.
 */
package edn.stratodonut.tallyho.missile;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;

import org.valkyrienskies.core.api.ships.Ship;

public class ShipRadarManagement {
    @Nullable
    private static Ship ship;

    public static void init(ClientLevel level, Ship ship) {
        ShipRadarManagement.ship = ship;
    }
}
