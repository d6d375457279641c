// Stand-in for Minecraft's CubeDeformation (not the game's code): holds nothing.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public CubeDeformation(float grow) {}
}
