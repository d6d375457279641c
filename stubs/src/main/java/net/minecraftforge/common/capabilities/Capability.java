// Stand-in for Forge's Capability (not Forge's code): a plain key.
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
