// Stand-in for Minecraft's CameraType (not the game's code).
package net.minecraft.client;

public enum CameraType { FIRST_PERSON }
