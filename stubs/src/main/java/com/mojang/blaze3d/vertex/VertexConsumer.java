// Stand-in for Minecraft's VertexConsumer (not the game's code): a type only.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
