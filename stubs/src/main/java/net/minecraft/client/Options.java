// Stand-in for Minecraft's Options (not the game's code): only the key mappings.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public KeyMapping[] f_92059_ = {f_92096_};
}
