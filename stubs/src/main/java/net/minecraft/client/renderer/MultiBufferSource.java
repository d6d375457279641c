// Stand-in for Minecraft's MultiBufferSource (not the game's code): a type only.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
