// Stand-in for CC: Tweaked's IPeripheral (not CC's code).
package dan200.computercraft.api.peripheral;

public interface IPeripheral {
    String getType();
    boolean equals(IPeripheral other);
}
