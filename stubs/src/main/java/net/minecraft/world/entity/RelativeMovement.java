// Stand-in for Minecraft's RelativeMovement (not the game's code).
package net.minecraft.world.entity;
public enum RelativeMovement { X, Y, Z, Y_ROT, X_ROT }
