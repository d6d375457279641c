// Stand-in for Minecraft's Uniform (not the game's code): sets nothing.
package com.mojang.blaze3d.shaders;

public class Uniform {
    public void m_5985_(float v) {}
}
