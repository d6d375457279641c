// Stand-in for Minecraft's LevelRenderer (not the game's code): the mixin target only.
package net.minecraft.client.renderer;

public class LevelRenderer {
}
