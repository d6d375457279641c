// Stand-in for Forge's LogicalSide (not Forge's code).
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
