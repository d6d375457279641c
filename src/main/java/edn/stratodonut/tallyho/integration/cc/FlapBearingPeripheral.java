/*
 * Exposes a Clockwork flap bearing block entity to ComputerCraft under the type "flap_bearing".
 */
package edn.stratodonut.tallyho.integration.cc;

import dan200.computercraft.api.peripheral.IPeripheral;

import javax.annotation.Nullable;

import org.valkyrienskies.clockwork.content.contraptions.flap.FlapBearingBlockEntity;

public class FlapBearingPeripheral implements IPeripheral {
    private final FlapBearingBlockEntity be;

    public FlapBearingPeripheral(FlapBearingBlockEntity be) {
        this.be = be;
    }

    @Override
    public String getType() {
        return "flap_bearing";
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        // Two wrappers are equal only when they hold the very same block entity object.
        return other instanceof FlapBearingPeripheral p && p.be == be;
    }
}
