// Stand-in for Minecraft's PostChain (not the game's code): the mixin target only.
package net.minecraft.client.renderer;

public class PostChain {
}
